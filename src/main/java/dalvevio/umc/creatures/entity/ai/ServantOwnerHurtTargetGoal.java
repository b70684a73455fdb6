/*
 * Makes a servant attack whatever its owner most recently hurt, so it joins fights the owner
 * starts. canUse reads the owner's last victim and timestamp, and checks the servant is active and
 * able to attack that victim. start sets the target and stores that timestamp, so one hit by the
 * owner leads to one retarget.
 */
package dalvevio.umc.creatures.entity.ai;

import java.util.EnumSet;

import dalvevio.umc.creatures.entity.SummonableMob;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class ServantOwnerHurtTargetGoal extends TargetGoal {
    private final SummonableMob servant;
    private LivingEntity victim;
    /**
     * Timestamp of the owner's last hit already acted on; canUse requires a different one.
     */
    private int timestamp;

    public ServantOwnerHurtTargetGoal(SummonableMob servant) {
        super(servant, false);
        this.servant = servant;
        this.setFlags(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        if (!this.servant.isServant() || this.servant.isStaying()) return false;
        LivingEntity owner = this.servant.getOwner();
        if (owner == null) return false;
        this.victim = owner.getLastHurtMob();
        int stamp = owner.getLastHurtMobTimestamp();
        // Both checks must pass: the target-goal conditions on the victim and the servant's own
        // canAttack.
        return stamp != this.timestamp
                && this.victim != null
                && this.canAttack(this.victim, TargetingConditions.DEFAULT)
                && this.servant.canAttack(this.victim);
    }

    @Override
    public void start() {
        this.servant.setTarget(this.victim);
        LivingEntity owner = this.servant.getOwner();
        if (owner != null) this.timestamp = owner.getLastHurtMobTimestamp();
        super.start();
    }
}
