/*
 * Defines a hostile melee mob on the SummonableMob base, animated through GeckoLib, that follows
 * the vampire's pattern but has no sunlight burning and no lifesteal. Natural spawns can be
 * limited to full-moon nights by config, and its attributes add partial knockback resistance. Once
 * per second on the server, a werewolf that is not a servant runs the repellent check. Each landed
 * hit triggers the attack animation, and the werewolf's voice pitch is lowered and randomised.
 */
package dalvevio.umc.creatures.entity;

import dalvevio.umc.creatures.config.CreaturesConfig;
import dalvevio.umc.creatures.entity.geo.CreatureGeoAnimations;
import dalvevio.umc.creatures.form.CreatureForms;
import dalvevio.umc.creatures.form.CreatureKind;
import dalvevio.umc.creatures.registry.CreaturesSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Mob form of the Werewolf. Uses the summonable mob system for followers.
 */
public class WerewolfEntity extends SummonableMob implements GeoEntity {

    /**
     * Animation state for this entity, created once and returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    public WerewolfEntity(EntityType<? extends WerewolfEntity> type, Level level) {
        super(type, level);
        // Gives 12 experience on death, then hands the werewolf config entry to applySettings.
        this.xpReward = 12;
        applySettings(CreaturesConfig.WEREWOLF);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Stats come from the werewolf config defaults; a knockback resistance of 0.4 cuts the
        // knockback taken by 40 percent.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, CreaturesConfig.WEREWOLF.defaultHealth)
                .add(Attributes.ATTACK_DAMAGE, CreaturesConfig.WEREWOLF.defaultDamage)
                .add(Attributes.MOVEMENT_SPEED, CreaturesConfig.WEREWOLF.defaultSpeed)
                .add(Attributes.FOLLOW_RANGE, 32.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.4);
    }

    public static boolean checkSpawn(EntityType<WerewolfEntity> type, ServerLevelAccessor level,
                                      MobSpawnType reason, BlockPos pos, RandomSource random) {
        if (!CreaturesConfig.WEREWOLF.isEnabled()) return false;
        // Only NATURAL spawns are held to the full-moon rule. Moon phase 0 is the full moon, so
        // with the option on, phases 1 to 7 block natural spawns. Spawners, eggs and other spawn
        // reasons still go on to the monster rules.
        if (reason == MobSpawnType.NATURAL && CreaturesConfig.WEREWOLF_SPAWN_FULL_MOON_ONLY.get()
                && level.getMoonPhase() != 0) {
            return false;
        }
        return Monster.checkMonsterSpawnRules(type, level, reason, pos, random);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // Chases targets at 1.2 times speed, a little faster than the vampire, and does not keep
        // pathing to a target it cannot see.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2, false));
        // Flees players within 6 blocks who hold the configured werewolf repellent item, sprinting
        // at 1.3.
        this.goalSelector.addGoal(3, new AvoidEntityGoal<>(this, Player.class,
                e -> e instanceof Player p && CreatureForms.holdsItem(p, CreaturesConfig.WEREWOLF_REPELLENT_ITEM.get()),
                6.0f, 1.0, 1.3, e -> true));
        addServantFollowGoal(1.2);
        addWanderGoal(1.0);
        this.goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.goalSelector.addGoal(10, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(3, new HurtByTargetGoal(this));
        // Targets the nearest seen player, checked about every 10 ticks, but never while this mob
        // is a servant and never a player who counts as a werewolf.
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false,
                t -> !isServant() && !CreatureForms.isKind(t, CreatureKind.WEREWOLF)));
        addServantTargetGoals();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Runs once per second on the server for a werewolf that is not a servant; the only
        // periodic check is the repellent, which receives its item, radius and weakness seconds
        // from config.
        if (!level().isClientSide && !isServant() && tickCount % 20 == 0 && level() instanceof ServerLevel server) {
            CreatureForms.applyRepellent(this, server,
                    CreaturesConfig.WEREWOLF_REPELLENT_ITEM.get(),
                    CreaturesConfig.WEREWOLF_REPELLENT_RADIUS.get(),
                    CreaturesConfig.WEREWOLF_REPELLENT_WEAKNESS_SECONDS.get());
        }
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        // Unlike the vampire, a landed hit only triggers the server-side attack animation; no
        // healing or bite sound follows.
        boolean hit = super.doHurtTarget(target);
        if (hit && !level().isClientSide) {
            triggerAnim("attack", "attack");
        }
        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Registers the GeckoLib controllers under the "werewolf" key.
        CreatureGeoAnimations.register(controllers, "werewolf", this);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return geoCache; }

    @Override protected SoundEvent getAmbientSound() { return CreaturesSounds.WEREWOLF_AMBIENT.get(); }
    @Override protected SoundEvent getHurtSound(DamageSource source) { return CreaturesSounds.WEREWOLF_HURT.get(); }
    @Override protected SoundEvent getDeathSound() { return CreaturesSounds.WEREWOLF_DEATH.get(); }

    @Override
    public float getVoicePitch() { return 0.8f + random.nextFloat() * 0.2f; }
}
