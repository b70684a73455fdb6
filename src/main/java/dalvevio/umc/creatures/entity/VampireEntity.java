/*
 * Defines a hostile melee mob that builds on SummonableMob and animates through GeckoLib.
 * Construction applies the vampire config entry, and the static createAttributes and checkSpawn
 * hooks read the same entry. registerGoals mixes fixed goals with the servant goals added by the
 * base class. Once per second on the server, a vampire that is not a servant can be set alight by
 * sunlight and runs the repellent check. Each landed hit triggers the attack animation and, when
 * lifesteal is enabled, heals the vampire by half its attack damage.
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
 * Mob form of the Vampire. Uses the summonable mob system for followers.
 */
public class VampireEntity extends SummonableMob implements GeoEntity {

    /**
     * Per-entity GeckoLib animation state, built with this entity and handed back by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    public VampireEntity(EntityType<? extends VampireEntity> type, Level level) {
        super(type, level);
        // Experience dropped on death; applySettings then receives the vampire config entry after
        // the base constructor has run.
        this.xpReward = 10;
        applySettings(CreaturesConfig.VAMPIRE);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Health, damage and speed come from the config's default values, so they are fixed when
        // attributes are registered; follow range is 32 blocks for target search.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, CreaturesConfig.VAMPIRE.defaultHealth)
                .add(Attributes.ATTACK_DAMAGE, CreaturesConfig.VAMPIRE.defaultDamage)
                .add(Attributes.MOVEMENT_SPEED, CreaturesConfig.VAMPIRE.defaultSpeed)
                .add(Attributes.FOLLOW_RANGE, 32.0);
    }

    public static boolean checkSpawn(EntityType<VampireEntity> type, ServerLevelAccessor level,
                                      MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Spawning needs the vampire entry to be enabled and also the usual monster rules,
        // whatever the spawn reason.
        return CreaturesConfig.VAMPIRE.isEnabled() && Monster.checkMonsterSpawnRules(type, level, reason, pos, random);
    }

    @Override
    protected void registerGoals() {
        // Lower priority numbers win in the goal selector: swimming comes first, then the melee
        // chase at 1.15 times speed, then fleeing.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.15, false));
        // Flees players within 6 blocks who hold the configured repellent item, walking at normal
        // speed and sprinting at 1.3; the item is read from config each time the predicate runs.
        this.goalSelector.addGoal(3, new AvoidEntityGoal<>(this, Player.class,
                e -> e instanceof Player p && CreatureForms.holdsItem(p, CreaturesConfig.VAMPIRE_REPELLENT_ITEM.get()),
                6.0f, 1.0, 1.3, e -> true));
        addServantFollowGoal(1.15);
        addWanderGoal(1.0);
        this.goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.goalSelector.addGoal(10, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(3, new HurtByTargetGoal(this));
        // Looks for the nearest visible player about once every 10 ticks, skipping all targets
        // while this mob is a servant and any player who counts as a vampire.
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false,
                t -> !isServant() && !CreatureForms.isKind(t, CreatureKind.VAMPIRE)));
        addServantTargetGoals();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Runs only on the server, only for a vampire that is not a servant, and only once every
        // 20 ticks: tickCount 40 runs the checks, while 41 to 59 skip them.
        if (!level().isClientSide && !isServant() && tickCount % 20 == 0 && level() instanceof ServerLevel server) {
            if (CreaturesConfig.VAMPIRE_MOB_SUNLIGHT_BURNS.get()
                    && CreatureForms.isBurningInSun(this, server,
                            CreaturesConfig.VAMPIRE_HELMET_PROTECTS.get(),
                            CreaturesConfig.VAMPIRE_RAIN_PROTECTS.get())) {
                // Sets the mob on fire for the configured seconds; because this repeats every
                // second while the mob stands in sun, the fire keeps being renewed.
                igniteForSeconds(CreaturesConfig.VAMPIRE_SUNLIGHT_FIRE_SECONDS.get());
            }
            CreatureForms.applyRepellent(this, server,
                    CreaturesConfig.VAMPIRE_REPELLENT_ITEM.get(),
                    CreaturesConfig.VAMPIRE_REPELLENT_RADIUS.get(),
                    CreaturesConfig.VAMPIRE_REPELLENT_WEAKNESS_SECONDS.get());
        }
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        boolean hit = super.doHurtTarget(target);
        // The attack animation is triggered on the server only; GeckoLib plays it only if a
        // controller named "attack" with a trigger named "attack" was registered through
        // registerControllers.
        if (hit && !level().isClientSide) {
            triggerAnim("attack", "attack");
        }
        if (hit && CreaturesConfig.VAMPIRE_MOB_LIFESTEAL.get()) {
            // Heals by half the attack damage attribute, not by the damage actually dealt: an
            // attribute of 6 heals 3 health on every landed hit.
            this.heal((float) (getAttributeValue(Attributes.ATTACK_DAMAGE) * 0.5));
            playSound(CreaturesSounds.VAMPIRE_BITE.get(), 0.8f, 1.0f);
        }
        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Controller setup is delegated with the key "vampire"; the werewolf uses the same helper
        // with its own key.
        CreatureGeoAnimations.register(controllers, "vampire", this);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return geoCache; }

    @Override protected SoundEvent getAmbientSound() { return CreaturesSounds.VAMPIRE_AMBIENT.get(); }
    @Override protected SoundEvent getHurtSound(DamageSource source) { return CreaturesSounds.VAMPIRE_HURT.get(); }
    @Override protected SoundEvent getDeathSound() { return CreaturesSounds.VAMPIRE_DEATH.get(); }
}
