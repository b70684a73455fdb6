/*
 * Pulls a servant back toward its owner once it strays past the follow-max distance, and keeps it
 * moving until it is within follow-min. canUse stores the owner it checked, so canContinueToUse
 * and tick act on that same entity, and stop clears it. Every ten ticks, tick either paths toward
 * the owner or, at teleport distance, tries random spots around the owner. While the servant has a
 * target and the owner is inside teleport range, the goal does not start, so the fight continues.
 */
package dalvevio.umc.creatures.entity.ai;

import java.util.EnumSet;

import dalvevio.umc.creatures.config.CreaturesConfig;
import dalvevio.umc.creatures.entity.SummonableMob;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class ServantFollowOwnerGoal extends Goal {
    private final SummonableMob mob;
    private final double speed;
    private LivingEntity owner;
    /**
     * Ticks left until the next path-or-teleport decision; start sets it to 0 so the first tick
     * acts at once.
     */
    private int recalc;

    public ServantFollowOwnerGoal(SummonableMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        // Claims MOVE and LOOK so goals using the same flags can't steer the mob at the same time.
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (!this.mob.isServant() || this.mob.isStaying()) return false;
        LivingEntity candidate = this.mob.getOwner();
        // An owner in another level or in spectator mode is never followed, so the teleport below
        // never crosses levels.
        if (candidate == null || !candidate.isAlive() || candidate.isSpectator() || candidate.level() != this.mob.level()) {
            return false;
        }
        double start = CreaturesConfig.SERVANTS_FOLLOW_MAX.get();
        // keep fighting while the owner is still within teleport range
        if (this.mob.getTarget() != null && this.mob.distanceToSqr(candidate)
                < CreaturesConfig.SERVANTS_TELEPORT_DISTANCE.get()
                * CreaturesConfig.SERVANTS_TELEPORT_DISTANCE.get()) {
            return false;
        }
        // Squared distances avoid a square root; with follow-max 10 the goal starts only at 100 or
        // more squared, i.e. 10 blocks.
        if (this.mob.distanceToSqr(candidate) < start * start) return false;
        this.owner = candidate;
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        if (this.owner == null || !this.owner.isAlive() || this.owner.level() != this.mob.level() || this.mob.isStaying() || !this.mob.isServant()) {
            return false;
        }
        double stop = CreaturesConfig.SERVANTS_FOLLOW_MIN.get();
        // Starting at follow-max but stopping at follow-min gives hysteresis; with max 10 and min
        // 2 the servant walks from 10 blocks out until it is within 2.
        return this.mob.distanceToSqr(this.owner) > stop * stop;
    }

    @Override
    public void start() {
        this.recalc = 0;
    }

    @Override
    public void stop() {
        this.owner = null;
        // Drops the current path so the servant doesn't keep walking after the goal ends.
        this.mob.getNavigation().stop();
    }

    @Override
    public void tick() {
        this.mob.getLookControl().setLookAt(this.owner, 10.0F, this.mob.getMaxHeadXRot());
        // From 0 the decrement gives -1, so it acts and resets to 10; the next nine ticks return
        // here, so it repaths once every 10 ticks.
        if (--this.recalc > 0) return;
        this.recalc = 10;

        double teleport = CreaturesConfig.SERVANTS_TELEPORT_DISTANCE.get();
        if (this.mob.distanceToSqr(this.owner) >= teleport * teleport) {
            this.teleportNear();
        } else {
            this.mob.moveToward(this.owner, this.speed);
        }
    }

    private void teleportNear() {
        for (int i = 0; i < 12; i++) {
            // Offsets are -3..3 on x and z and -1..1 on y around the owner; if all 12 tries fail,
            // nothing moves until the next decision.
            double x = this.owner.getX() + this.mob.getRandom().nextInt(7) - 3;
            double z = this.owner.getZ() + this.mob.getRandom().nextInt(7) - 3;
            double y = this.owner.getY() + this.mob.getRandom().nextInt(3) - 1;
            if (this.mob.randomTeleport(x, y, z, true)) {
                // Clears the path planned from the old position.
                this.mob.getNavigation().stop();
                return;
            }
        }
    }
}
