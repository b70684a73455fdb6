/*
 * Zombie and skeleton servants share this one melee mob. Each instance checks its registered
 * entity type to choose its config block and its vanilla sound set. The constructor applies the
 * matching configured stats, and registerGoals gives both kinds the same melee, follow, wander and
 * targeting goals. Wandering and player hunting both switch off once the mob has an owner.
 */
package dalvevio.umc.creatures.entity;

import dalvevio.umc.creatures.config.CreaturesConfig;
import dalvevio.umc.creatures.registry.CreaturesEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Raised zombies and skeletons. One class serves both entity types; {@link #isSkeleton()}
 * tells them apart by comparing the entity type against
 * {@link CreaturesEntities#SKELETON_SERVANT}.
 */
public class UndeadServantEntity extends SummonableMob {
    public UndeadServantEntity(EntityType<? extends UndeadServantEntity> type, Level level) {
        super(type, level);
        // getType() is already set by the super constructor, so isSkeleton works here. Any type
        // other than the skeleton servant, including the zombie servant, gets the zombie settings.
        applySettings(isSkeleton()
                ? CreaturesConfig.SKELETON_SERVANT : CreaturesConfig.ZOMBIE_SERVANT);
    }

    public static AttributeSupplier.Builder createZombieAttributes() {
        // Defaults only; the configured values are applied via applySettings().
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, CreaturesConfig.ZOMBIE_SERVANT.defaultHealth)
                .add(Attributes.ATTACK_DAMAGE, CreaturesConfig.ZOMBIE_SERVANT.defaultDamage)
                .add(Attributes.MOVEMENT_SPEED, CreaturesConfig.ZOMBIE_SERVANT.defaultSpeed)
                .add(Attributes.FOLLOW_RANGE, 32.0);
    }

    /**
     * Same shape as the zombie builder but reads the skeleton defaults. Both keep a 32-block
     * follow range, above the imp's 28.
     */
    public static AttributeSupplier.Builder createSkeletonAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, CreaturesConfig.SKELETON_SERVANT.defaultHealth)
                .add(Attributes.ATTACK_DAMAGE, CreaturesConfig.SKELETON_SERVANT.defaultDamage)
                .add(Attributes.MOVEMENT_SPEED, CreaturesConfig.SKELETON_SERVANT.defaultSpeed)
                .add(Attributes.FOLLOW_RANGE, 32.0);
    }

    public boolean isSkeleton() {
        // This is an identity comparison against the registered type; every other type counts as a
        // zombie for stats and sounds.
        return getType() == CreaturesEntities.SKELETON_SERVANT.get();
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // Melee runs at 1.1 times speed. The false flag means the goal does not keep tracking a
        // target it cannot see, unlike the imp's melee goal.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.1, false));
        // Following runs slightly faster than melee. It sits at priority 6, between melee and the
        // owner-gated wander goal at 8.
        addServantFollowGoal(1.15);
        addWanderGoal(0.9);
        this.goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(10, new RandomLookAroundGoal(this));

        this.targetSelector.addGoal(3, new HurtByTargetGoal(this));
        // Player hunting uses the same scan interval and line-of-sight settings as the imp, gated
        // on having no owner.
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this,
                Player.class, 10, true, false,
                // Only untamed ones hunt players.
                target -> !isServant()));
        // Owner-defence targeting at 1 and 2 ranks above the hurt-by goal at 3, so a servant
        // defends its owner first.
        addServantTargetGoals();
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return isSkeleton() ? SoundEvents.SKELETON_AMBIENT : SoundEvents.ZOMBIE_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return isSkeleton() ? SoundEvents.SKELETON_HURT : SoundEvents.ZOMBIE_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return isSkeleton() ? SoundEvents.SKELETON_DEATH : SoundEvents.ZOMBIE_DEATH;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        // A step volume of 0.15 keeps footsteps quiet, and the pitch stays at 1.
        playSound(isSkeleton() ? SoundEvents.SKELETON_STEP : SoundEvents.ZOMBIE_STEP, 0.15F, 1.0F);
    }
}
