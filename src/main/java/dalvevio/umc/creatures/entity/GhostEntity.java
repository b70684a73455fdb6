/*
 * Defines the ghost, a flying mob. The constructor swaps in a flying move control, applies the
 * GHOST config and derives flying speed from the configured speed. createNavigation supplies a
 * flying path navigator to match. Goals pair melee and servant behaviour with a wander flight that
 * is suppressed while the ghost is a servant. hurt reduces physical blows, falls never hurt it,
 * and a landed melee hit can add blindness for a configured number of seconds.
 */
package dalvevio.umc.creatures.entity;

import dalvevio.umc.core.config.UmcConfig;
import dalvevio.umc.creatures.config.CreaturesConfig;
import dalvevio.umc.creatures.registry.CreaturesSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Ghost: a drifting spirit. Physical hits only half reach it, and its touch blinds. Like the imp it
 * flies, and its wander flight stops while it is a servant.
 */
public class GhostEntity extends SummonableMob {
    public GhostEntity(EntityType<? extends GhostEntity> type, Level level) {
        super(type, level);
        // Both arguments go to FlyingMoveControl: 20 is the maximum turn per tick, and true lets
        // the ghost hover in place instead of sinking when idle.
        this.moveControl = new FlyingMoveControl(this, 20, true);
        this.xpReward = 5;
        applySettings(CreaturesConfig.GHOST);
        // The configured speed is read only once the config spec has loaded. Before that, the
        // flying speed keeps the createAttributes default. Either way it is twice the walking
        // speed, so a speed of 0.25 gives a flying speed of 0.5.
        if (UmcConfig.SPEC.isLoaded()) {
            setBase(Attributes.FLYING_SPEED, CreaturesConfig.GHOST.speedValue() * 2.0);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Defaults only; configured values are applied in the constructor.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, CreaturesConfig.GHOST.defaultHealth)
                .add(Attributes.ATTACK_DAMAGE, CreaturesConfig.GHOST.defaultDamage)
                .add(Attributes.MOVEMENT_SPEED, CreaturesConfig.GHOST.defaultSpeed)
                .add(Attributes.FLYING_SPEED, CreaturesConfig.GHOST.defaultSpeed * 2.0)
                .add(Attributes.FOLLOW_RANGE, 24.0);
    }

    public static boolean checkSpawn(EntityType<GhostEntity> type, ServerLevelAccessor level,
            MobSpawnType reason, BlockPos pos, RandomSource random) {
        return CreaturesConfig.GHOST.isEnabled()
                && Monster.checkMonsterSpawnRules(type, level, reason, pos, random);
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        // The navigator may not open doors but may path through open doorways, and it can float on
        // water.
        FlyingPathNavigation nav = new FlyingPathNavigation(this, level);
        nav.setCanOpenDoors(false);
        nav.setCanFloat(true);
        nav.setCanPassDoors(true);
        return nav;
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.1, true));
        addServantFollowGoal(1.2);
        this.goalSelector.addGoal(8, new WaterAvoidingRandomFlyingGoal(this, 0.8) {
            @Override
            public boolean canUse() {
                // This goal is checked every time the selector asks, so a ghost that becomes a
                // servant stops drifting at once and is left to the follow goal.
                return !GhostEntity.this.isServant() && super.canUse();
            }
        });
        this.goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(10, new RandomLookAroundGoal(this));

        this.targetSelector.addGoal(3, new HurtByTargetGoal(this));
        // Servants never pick a player through this goal. Retaliation after being hurt still comes
        // from HurtByTargetGoal.
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Player.class, 10,
                true, false, target -> !isServant()));
        addServantTargetGoals();
    }

    /** A blow from something that hits (not magic, fire or the like) passes half through the ghost. */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Only damage with a direct entity qualifies. Falls, suffocation and other sourceless
        // damage are excluded, and so are armor-bypassing and fire damage. For example, a sword
        // hit of 6 with a multiplier of 0.5 arrives as 3.
        if (source.getDirectEntity() != null && !source.is(DamageTypeTags.BYPASSES_ARMOR)
                && !source.is(DamageTypeTags.IS_FIRE)) {
            amount *= CreaturesConfig.GHOST_PHYSICAL_MULTIPLIER.get().floatValue();
        }
        return super.hurt(source, amount);
    }

    @Override
    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
        // Returning false means no fall damage is ever taken, however far the ghost drops.
        return false;
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        boolean hit = super.doHurtTarget(target);
        // The duration is read from the config on every hit, so a change applies to the next
        // attack.
        int seconds = CreaturesConfig.GHOST_BLINDNESS_SECONDS.get();
        if (hit && seconds > 0 && target instanceof LivingEntity living) {
            // Durations are in ticks at 20 per second, so 3 seconds becomes 60 ticks. A missed
            // attack, a non-living target or a setting of 0 adds nothing.
            living.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, seconds * 20), this);
        }
        return hit;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return CreaturesSounds.GHOST_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return CreaturesSounds.GHOST_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return CreaturesSounds.GHOST_DEATH.get();
    }
}
