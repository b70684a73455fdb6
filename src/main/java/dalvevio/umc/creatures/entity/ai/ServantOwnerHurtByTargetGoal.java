/*
 * Makes a servant fight back against whatever most recently hurt its owner, unless it is not a
 * servant or is staying. canUse reads the owner's last attacker and that hit's timestamp; start
 * passes the attacker to setTarget and stores the timestamp. Because canUse requires a different
 * timestamp, one hit leads to one retarget, and only a newer hit starts the goal again.
 */
package dalvevio.umc.creatures.entity.ai;

import java.util.EnumSet;

import dalvevio.umc.creatures.entity.SummonableMob;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

// Targets whatever last hurt the servant's owner.
public class ServantOwnerHurtByTargetGoal extends TargetGoal {
    private final SummonableMob servant;
    private LivingEntity attacker;
    /**
     * Timestamp of the owner's last hurt event already acted on.
     */
    private int timestamp;

    public ServantOwnerHurtByTargetGoal(SummonableMob servant) {
        // False means the attacker does not have to be visible to be targeted.
        super(servant, false);
        this.servant = servant;
        this.setFlags(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        if (!this.servant.isServant() || this.servant.isStaying()) return false;
        LivingEntity owner = this.servant.getOwner();
        if (owner == null) return false;
        this.attacker = owner.getLastHurtByMob();
        int stamp = owner.getLastHurtByMobTimestamp();
        return stamp != this.timestamp
                && this.attacker != null
                && this.canAttack(this.attacker, TargetingConditions.DEFAULT)
                && this.servant.canAttack(this.attacker);
    }

    @Override
    public void start() {
        this.servant.setTarget(this.attacker);
        LivingEntity owner = this.servant.getOwner();
        // The owner is read again and may be null by now, in which case the stored timestamp stays
        // as it was.
        if (owner != null) this.timestamp = owner.getLastHurtByMobTimestamp();
        super.start();
    }
}
