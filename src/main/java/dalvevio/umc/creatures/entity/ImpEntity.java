/*
 * A flying hostile mob that can also be bound to a player as a servant through SummonableMob. The
 * constructor swaps in flying movement and lays configured stats over the static attribute
 * defaults, and createNavigation pairs that with flying pathing. registerGoals puts a ranged
 * fireball goal above melee, so the imp shoots from 5 to 20 blocks away and fights in melee
 * otherwise. Owner-following and owner-driven targeting come from the shared SummonableMob
 * helpers. Landed melee hits may also set the target on fire, and falls never hurt it.
 */
package dalvevio.umc.creatures.entity;

import java.util.EnumSet;

import dalvevio.umc.core.config.UmcConfig;
import dalvevio.umc.creatures.config.CreaturesConfig;
import dalvevio.umc.creatures.registry.CreaturesSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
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
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Imp: flies, shoots small fireballs and can set targets on fire. Its random wander flight is
 * disabled while it is a servant, so servant imps follow their owner instead of flying off.
 */
public class ImpEntity extends SummonableMob {
    public ImpEntity(EntityType<? extends ImpEntity> type, Level level) {
        super(type, level);
        // The flying move control (turn limit 20, hover flag on) replaces the ground move control
        // the superclass set up, so the mob moves through the air instead of walking.
        this.moveControl = new FlyingMoveControl(this, 20, true);
        this.xpReward = 6;
        applySettings(CreaturesConfig.IMP);
        // Flying speed is set here because applySettings only covers health, damage and movement
        // speed. It uses the same twice-movement-speed rule as the defaults, so a configured speed
        // of 0.3 gives 0.6, and like applySettings it is skipped until the config is loaded.
        if (UmcConfig.SPEC.isLoaded()) {
            setBase(Attributes.FLYING_SPEED, CreaturesConfig.IMP.speedValue() * 2.0);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Defaults only; configured values are applied in the constructor.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, CreaturesConfig.IMP.defaultHealth)
                .add(Attributes.ATTACK_DAMAGE, CreaturesConfig.IMP.defaultDamage)
                .add(Attributes.MOVEMENT_SPEED, CreaturesConfig.IMP.defaultSpeed)
                .add(Attributes.FLYING_SPEED, CreaturesConfig.IMP.defaultSpeed * 2.0)
                .add(Attributes.FOLLOW_RANGE, 28.0);
    }

    public static boolean checkSpawn(EntityType<ImpEntity> type, ServerLevelAccessor level,
            MobSpawnType reason, BlockPos pos, RandomSource random) {
        // The config flag is checked first and short-circuits the vanilla any-light monster spawn
        // rules when the imp is disabled.
        return CreaturesConfig.IMP.isEnabled()
                && Monster.checkAnyLightMonsterSpawnRules(type, level, reason, pos, random);
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        // Flying navigation lets paths run through the air. The imp can pass doorways but never
        // opens doors, and it may float in liquids.
        FlyingPathNavigation nav = new FlyingPathNavigation(this, level);
        nav.setCanOpenDoors(false);
        nav.setCanFloat(true);
        nav.setCanPassDoors(true);
        return nav;
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // The fireball goal at priority 2 claims MOVE and LOOK, so it wins over melee at 3 while
        // the target is inside its range band. Closer than 5 blocks (or 4 blocks once it is
        // shooting) it drops out and melee takes over.
        this.goalSelector.addGoal(2, new ImpFireballGoal());
        this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.2, true));
        // Registers the shared owner-follow goal at priority 6, after both attack goals.
        addServantFollowGoal(1.2);
        // Wander flight only when untamed; servants follow the owner instead.
        this.goalSelector.addGoal(8, new WaterAvoidingRandomFlyingGoal(this, 1.0) {
            @Override
            public boolean canUse() {
                return !ImpEntity.this.isServant() && super.canUse();
            }
        });
        this.goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(10, new RandomLookAroundGoal(this));

        this.targetSelector.addGoal(3, new HurtByTargetGoal(this));
        // Players are picked only while the imp has no owner, because the predicate is checked on
        // each scan. After binding, no new player targets are chosen, and bindTo also clears the
        // current target.
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Player.class, 10,
                true, false, target -> !isServant()));
        // Adds owner-defence targeting at priorities 1 and 2, ahead of the hurt-by and player
        // goals, plus servant-only hunting of hostile mobs at 5.
        addServantTargetGoals();
    }

    @Override
    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
        // Returning false with no damage applied, together with the empty checkFallDamage below,
        // means a fall never hurts the imp.
        return false;
    }

    @Override
    protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {}

    @Override
    public void aiStep() {
        super.aiStep();
        // Particles are client-only. nextInt(4) == 0 gives about one small flame every four ticks,
        // spread around the body and 0.3 above its feet, drifting up at 0.01.
        if (this.level().isClientSide && this.random.nextInt(4) == 0) {
            this.level().addParticle(ParticleTypes.SMALL_FLAME,
                    this.getRandomX(0.4), this.getY() + 0.3, this.getRandomZ(0.4), 0.0, 0.01, 0.0);
        }
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        // Ignition follows only a hit that landed, and only when the config flag is on. The target
        // then burns for 3 seconds, and the hit result is passed through unchanged.
        boolean hit = super.doHurtTarget(target);
        if (hit && CreaturesConfig.IMP_SETS_FIRE.get()) {
            target.igniteForSeconds(3.0F);
        }
        return hit;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return CreaturesSounds.IMP_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return CreaturesSounds.IMP_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return CreaturesSounds.IMP_DEATH.get();
    }

    /** Hovers at range and lobs vanilla small fireballs at the target. */
    private class ImpFireballGoal extends Goal {
        /**
         * Ticks left before the next shot. It is set to 10 on start and to the configured cooldown
         * after each shot.
         */
        private int cooldown;

        ImpFireballGoal() {
            this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            LivingEntity target = ImpEntity.this.getTarget();
            if (!CreaturesConfig.IMP_FIREBALL_ENABLED.get() || target == null
                    || !target.isAlive()) {
                return false;
            }
            double distanceSqr = ImpEntity.this.distanceToSqr(target);
            // Squared distances avoid a square root: 25 to 400 means 5 to 20 blocks, and line of
            // sight is also required to start.
            return distanceSqr > 25.0 && distanceSqr < 400.0 && ImpEntity.this.hasLineOfSight(target);
        }

        @Override
        public boolean canContinueToUse() {
            LivingEntity target = ImpEntity.this.getTarget();
            if (!CreaturesConfig.IMP_FIREBALL_ENABLED.get() || target == null
                    || !target.isAlive()) {
                return false;
            }
            double distanceSqr = ImpEntity.this.distanceToSqr(target);
            // Continuing accepts a wider band of 4 to 22 blocks (16 to 484), so the goal does not
            // flick on and off at an edge. For example, a target at 21 blocks keeps a running goal
            // going but cannot start one.
            return distanceSqr > 16.0 && distanceSqr < 484.0 && ImpEntity.this.hasLineOfSight(target);
        }

        @Override
        public void start() {
            // Because tick decrements before it tests, a start value of 10 fires the first
            // fireball on the tenth tick after the goal starts.
            this.cooldown = 10;
        }

        @Override
        public void stop() {
            // Clears any path when the goal ends, so the next movement goal starts from rest.
            ImpEntity.this.getNavigation().stop();
        }

        @Override
        public boolean requiresUpdateEveryTick() {
            // Ticking every tick keeps the cooldown counting real ticks rather than the goal
            // selector's reduced update rate.
            return true;
        }

        @Override
        public void tick() {
            LivingEntity target = ImpEntity.this.getTarget();
            if (target == null) {
                return;
            }
            ImpEntity.this.getLookControl().setLookAt(target, 30.0F, 30.0F);
            // Hover at the current spot: stop any steering the fly-goals may have started.
            ImpEntity.this.getNavigation().stop();
            // Looking and hovering happen on every tick, even during the cooldown; only the shot
            // waits for the counter to reach zero.
            if (--this.cooldown > 0) {
                return;
            }
            // The cooldown is reset before the shot is built, so a configured value of 20 gives
            // one fireball per second.
            this.cooldown = CreaturesConfig.IMP_FIREBALL_COOLDOWN_TICKS.get();
            // Vanilla SmallFireball, the projectile a blaze shoots.
            Vec3 dir = target.getEyePosition().subtract(ImpEntity.this.getEyePosition())
                    .normalize().scale(0.8);
            // The aim runs from eye to eye, normalised and scaled to 0.8, and is passed in as the
            // fireball's direction.
            SmallFireball fireball = new SmallFireball(ImpEntity.this.level(), ImpEntity.this, dir);
            // The spawn point is pushed 0.8 blocks sideways along the aim and set just below eye
            // height, so the shot starts away from the imp's centre.
            fireball.setPos(ImpEntity.this.getX() + dir.x,
                    ImpEntity.this.getEyeY() - 0.1, ImpEntity.this.getZ() + dir.z);
            ImpEntity.this.level().addFreshEntity(fireball);
            ImpEntity.this.playSound(CreaturesSounds.IMP_FIREBALL.get(), 1.0F, 1.0F);
        }
    }
}
