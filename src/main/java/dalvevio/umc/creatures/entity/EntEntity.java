/*
 * Defines the ent mob. The static createAttributes supplies the registry defaults, and the
 * constructor then runs the inherited applySettings with CreaturesConfig.ENT. checkSpawn gates
 * natural spawning on the config toggle plus the generic mob rules. The goals mix plain melee and
 * look-around behaviour with the servant follow and target goals added through SummonableMob
 * helpers. hurt rescales damage before handing it to the superclass, and the sound overrides all
 * draw from CreaturesSounds.
 */
package dalvevio.umc.creatures.entity;

import dalvevio.umc.creatures.config.CreaturesConfig;
import dalvevio.umc.creatures.registry.CreaturesSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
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
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Ent: a slow, heavy tree guardian. Fire and axes hurt it more; a wild ent goes after players who
 * carry an axe, and otherwise only fights back.
 */
public class EntEntity extends SummonableMob {
    public EntEntity(EntityType<? extends EntEntity> type, Level level) {
        super(type, level);
        this.xpReward = 15;
        // applySettings runs after the attributes from createAttributes exist, so it works on an
        // entity that is already built.
        applySettings(CreaturesConfig.ENT);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Health, damage and speed come from the config defaults. Follow range 24 and knockback
        // resistance 0.9 are fixed here and do not read the config.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, CreaturesConfig.ENT.defaultHealth)
                .add(Attributes.ATTACK_DAMAGE, CreaturesConfig.ENT.defaultDamage)
                .add(Attributes.MOVEMENT_SPEED, CreaturesConfig.ENT.defaultSpeed)
                .add(Attributes.FOLLOW_RANGE, 24.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.9);
    }

    /** Ents are creatures of the forest: light does not matter, only the config. */
    public static boolean checkSpawn(EntityType<EntEntity> type, ServerLevelAccessor level,
            MobSpawnType reason, BlockPos pos, RandomSource random) {
        // The config check comes first, so a disabled ent skips the spawn rules entirely.
        return CreaturesConfig.ENT.isEnabled() && Mob.checkMobSpawnRules(type, level, reason, pos, random);
    }

    /** Whether this entity holds an axe in its main hand. */
    public static boolean holdsAxe(LivingEntity entity) {
        // Only the main hand counts. An axe carried in the off hand neither provokes an ent nor
        // earns the axe damage bonus.
        return entity.getMainHandItem().getItem() instanceof AxeItem;
    }

    @Override
    protected void registerGoals() {
        // A lower priority number wins when goals compete. Floating at 0 therefore outranks melee
        // at 2, and melee outranks looking around at 9 and 10.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, true));
        addServantFollowGoal(1.1);
        addWanderGoal(0.7);
        this.goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 10.0F));
        this.goalSelector.addGoal(10, new RandomLookAroundGoal(this));

        this.targetSelector.addGoal(3, new HurtByTargetGoal(this));
        // The arguments are: check for a target at random about once per 10 ticks, require line of
        // sight, and do not require a reachable path. The predicate is evaluated for each
        // candidate player. It reads isServant and the axe config every time, so a change to
        // either takes effect without rebuilding the goals.
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false,
                target -> !isServant() && CreaturesConfig.ENT_PROVOKED_BY_AXES.get() && holdsAxe(target)));
        addServantTargetGoals();
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Fire is tested first, so a burning hit gets only the fire multiplier, never both. For
        // example, a fire multiplier of 2.0 turns 4 damage into 8.
        if (source.is(DamageTypeTags.IS_FIRE)) {
            amount *= CreaturesConfig.ENT_FIRE_MULTIPLIER.get().floatValue();
        } else if (source.getEntity() instanceof LivingEntity attacker && source.getDirectEntity() == attacker
                && holdsAxe(attacker)) {
            // The axe multiplier applies only when the direct entity is the attacker itself, that
            // is, a melee hit. An arrow shot by a player who holds an axe is left unscaled.
            amount *= CreaturesConfig.ENT_AXE_MULTIPLIER.get().floatValue();
        }
        return super.hurt(source, amount);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return CreaturesSounds.ENT_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return CreaturesSounds.ENT_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return CreaturesSounds.ENT_DEATH.get();
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        playSound(CreaturesSounds.ENT_STEP.get(), 0.6F, 1.0F);
    }
}
