/*
 * Defines a hostile melee mob whose base health, damage and speed are copied from the spirit
 * config at construction, falling back to the defaults built by createAttributes. checkSpawn
 * allows a spawn only under the config toggles and the vanilla monster rules. Once alive it
 * strolls, looks around and attacks players, and each landed hit adds the nightmare effect. A
 * positive lifetime, set with setLifetime, counts down on the server each tick and removes the mob
 * at zero; it is kept across saves under the Lifetime tag.
 */
package dalvevio.umc.spirit.entity;

import dalvevio.umc.core.config.UmcConfig;
import dalvevio.umc.spirit.config.SpiritConfig;
import dalvevio.umc.spirit.registry.SpiritEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * The creature that follows a sleeper out of a nightmare, and haunts the spirit world. Its health,
 * damage and speed come from the {@code nightmare_*} config keys; its hits inflict the nightmare
 * effect. A summoned one fades when its lifetime (in ticks, -1 for none) runs out.
 */
public class Nightmare extends Monster {
    /**
     * Remaining ticks before removal; only positive values count down, so -1, 0 or any negative
     * value keeps the mob.
     */
    private int lifetime = -1;

    public Nightmare(EntityType<? extends Nightmare> type, Level level) {
        super(type, level);
        // Without a loaded config the base values stay at those from createAttributes.
        if (UmcConfig.SPEC.isLoaded()) {
            getAttribute(Attributes.MAX_HEALTH).setBaseValue(SpiritConfig.NIGHTMARE_HEALTH.get());
            getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(SpiritConfig.NIGHTMARE_DAMAGE.get());
            getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(SpiritConfig.NIGHTMARE_SPEED.get());
            // Health was filled to the old maximum when the entity was built, so it is refilled
            // here to match the configured maximum.
            setHealth(getMaxHealth());
        }
    }

    /** Defaults only; the configured values are applied in the constructor. */
    public static AttributeSupplier.Builder createAttributes() {
        // Follow range is fixed at 32 blocks rather than configured.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, SpiritConfig.NIGHTMARE_HEALTH.getDefault())
                .add(Attributes.ATTACK_DAMAGE, SpiritConfig.NIGHTMARE_DAMAGE.getDefault())
                .add(Attributes.MOVEMENT_SPEED, SpiritConfig.NIGHTMARE_SPEED.getDefault())
                .add(Attributes.FOLLOW_RANGE, 32.0);
    }

    public static boolean checkSpawn(EntityType<Nightmare> type, ServerLevelAccessor level, MobSpawnType reason,
                                     BlockPos pos, RandomSource random) {
        // Both spawn toggles must be on; the vanilla check then refuses Peaceful and applies the
        // usual mob spawn rules, with no light limit.
        return SpiritConfig.ENABLED.get() && SpiritConfig.NIGHTMARE_SPAWNS_ENABLED.get()
                && Monster.checkAnyLightMonsterSpawnRules(type, level, reason, pos, random);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.1, false));
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // Retaliating against whoever hurt it outranks seeking the nearest visible player.
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public void setLifetime(int ticks) {
        this.lifetime = ticks;
    }

    public int getLifetime() {
        return lifetime;
    }

    @Override
    public void tick() {
        super.tick();
        // The pre-decrement removes the mob on the Nth server tick after a lifetime of N is set: 3
        // becomes 2, then 1, then 0, and the mob is discarded; the client does not count.
        if (!level().isClientSide && lifetime > 0 && --lifetime == 0) {
            discard();
        }
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        boolean hit = super.doHurtTarget(target);
        int seconds = SpiritConfig.NIGHTMARE_CURSE_SECONDS.get();
        // The effect is added only when the vanilla hit landed and the configured seconds are
        // positive; 10 seconds become 200 ticks at amplifier 0.
        if (hit && seconds > 0 && target instanceof LivingEntity living) {
            living.addEffect(new MobEffectInstance(SpiritEffects.NIGHTMARE, seconds * 20, 0));
        }
        return hit;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("Lifetime", lifetime);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A missing tag leaves the -1 default, so such a mob does not fade unless a lifetime is
        // set again.
        if (tag.contains("Lifetime")) {
            lifetime = tag.getInt("Lifetime");
        }
    }
}
