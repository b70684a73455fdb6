package dalvevio.umc.creatures.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import dalvevio.umc.core.config.UmcConfig;
import dalvevio.umc.creatures.config.CreaturesConfig;
import dalvevio.umc.creatures.entity.ai.ServantFollowOwnerGoal;
import dalvevio.umc.creatures.entity.ai.ServantOwnerHurtByTargetGoal;
import dalvevio.umc.creatures.entity.ai.ServantOwnerHurtTargetGoal;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Shared base for mobs that can be bound to a player as servants. Handles ownership
 * (defend the owner, never attack the owner), owner-following, stand-by, lifetime expiry,
 * and the no-loot/no-xp rule for servants.
 *
 * <p>Uses vanilla's {@link OwnableEntity} contract.
 */
public abstract class SummonableMob extends Monster implements OwnableEntity {
    /**
     * A null ownerId means the mob is wild.
     */
    private UUID ownerId;
    /**
     * A value of 0 or below means no expiry.
     */
    private int lifetimeTicks;
    /**
     * Counted in steps of 20. It is not saved, so it restarts at 0 after a reload.
     */
    private int ownerMissingTicks;
    private boolean staying;

    protected SummonableMob(EntityType<? extends SummonableMob> type, Level level) {
        super(type, level);
    }

    // ---- OwnableEntity ---------------------------------------------------------------------

    /** True once the mob is bound to an owner. */
    public boolean isServant() {
        return ownerId != null;
    }

    @Override
    public @Nullable UUID getOwnerUUID() {
        return ownerId;
    }

    /** Binds this mob to {@code owner} and starts the lifetime clock. */
    public void bindTo(Player owner, int lifetimeSeconds) {
        this.ownerId = owner.getUUID();
        // Example: 120 seconds gives 2400 ticks. A lifetime of 0 or less never expires.
        this.lifetimeTicks = lifetimeSeconds * 20;
        setPersistenceRequired();
        // Dropping any current target keeps a freshly bound mob from continuing an attack on its
        // new owner.
        setTarget(null);
    }

    /**
     * Makes the mob wild again. The persistence and staying flags are left unchanged.
     */
    public void release() {
        this.ownerId = null;
        this.lifetimeTicks = 0;
    }

    // ---- stand-by / follow -----------------------------------------------------------------

    public boolean isStaying() {
        return staying;
    }

    /** Called by {@link #mobInteract} staying/following handling. */
    public void setStaying(boolean staying) {
        this.staying = staying;
        if (staying) {
            getNavigation().stop();
        }
    }

    /** Owner-relative navigation entry point for the follow goal. */
    public void moveToward(Entity target, double speed) {
        getNavigation().moveTo(target, speed);
    }

    // ---- stats -----------------------------------------------------------------------------

    /**
     * Overrides the type's default attribute base values with the configured settings and
     * heals the mob to its new maximum health.
     */
    protected void applySettings(CreaturesConfig.MobSettings settings) {
        if (!UmcConfig.SPEC.isLoaded()) {
            return; // config not loaded yet: defaults stand
        }
        setBase(Attributes.MAX_HEALTH, settings.healthValue());
        setBase(Attributes.ATTACK_DAMAGE, settings.damageValue());
        setBase(Attributes.MOVEMENT_SPEED, settings.speedValue());
        // Healing after the max health changes lets the mob start at full configured health rather
        // than at its old value.
        setHealth(getMaxHealth());
    }

    protected void setBase(Holder<Attribute> attribute, double value) {
        AttributeInstance instance = getAttribute(attribute);
        // Attributes the type does not have are skipped.
        if (instance != null) {
            instance.setBaseValue(value);
        }
    }

    // ---- goal helpers ----------------------------------------------------------------------

    /**
     * Targeting for servants:
     * <ul>
     *   <li>attack whatever hurts the owner or whatever the owner hurts;</li>
     *   <li>while a servant, hunt nearby hostile mobs, except creepers and other servants.</li>
     * </ul>
     */
    protected void addServantTargetGoals() {
        this.targetSelector.addGoal(1, new ServantOwnerHurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new ServantOwnerHurtTargetGoal(this));
        // Hunts any Enemy mob except creepers and servants of any owner. The isServant() check
        // keeps wild mobs from using this goal.
        this.targetSelector.addGoal(5, new NearestAttackableTargetGoal<>(this, Mob.class, 5,
                false, false, target -> isServant()
                && target instanceof Enemy
                && !(target instanceof Creeper)
                && !(target instanceof SummonableMob other && other.isServant())));
    }

    /** Follow-the-owner goal, shared by all servants. */
    protected void addServantFollowGoal(double speed) {
        this.goalSelector.addGoal(6, new ServantFollowOwnerGoal(this, speed));
    }

    /** Wandering stops once the mob has an owner. */
    protected void addWanderGoal(double speed) {
        this.goalSelector.addGoal(8, new WaterAvoidingRandomStrollGoal(this, speed) {
            @Override
            public boolean canUse() {
                return !SummonableMob.this.isServant() && super.canUse();
            }
        });
    }

    // ---- alignment -------------------------------------------------------------------------

    /** Servants never strike their owner nor (unless friendly fire is enabled) each other. */
    @Override
    public boolean canAttack(LivingEntity target) {
        // Enabling friendly fire removes the protection of the owner as well as of fellow
        // servants.
        if (isServant() && !CreaturesConfig.SERVANTS_FRIENDLY_FIRE.get()) {
            if (ownerId.equals(target.getUUID())) {
                return false;
            }
            if (target instanceof SummonableMob other && ownerId.equals(other.ownerId)) {
                return false;
            }
        }
        return super.canAttack(target);
    }

    /** Targeters treat owner and fellow servants as allies. */
    @Override
    public boolean isAlliedTo(Entity other) {
        // Alliance ignores the friendly-fire setting.
        if (isServant()) {
            if (ownerId.equals(other.getUUID())) {
                return true;
            }
            if (other instanceof SummonableMob mob && ownerId.equals(mob.ownerId)) {
                return true;
            }
        }
        return super.isAlliedTo(other);
    }

    // ---- stand-by / follow interaction ----------------------------------------------------

    /**
     * Owner crouch + right-click with an empty main hand toggles stay/follow; any other
     * interaction falls through to the default handling.
     */
    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        if (isServant() && player.getUUID().equals(ownerId)
                && hand == InteractionHand.MAIN_HAND
                && player.getMainHandItem().isEmpty() && player.isShiftKeyDown()) {
            // The toggle and message happen on the server only. Both sides still report success so
            // the click is not handled further.
            if (!level().isClientSide) {
                setStaying(!isStaying());
                player.displayClientMessage(Component.translatable(
                        isStaying() ? "message.umc.servant.stay" : "message.umc.servant.follow"), true);
            }
            return InteractionResult.sidedSuccess(level().isClientSide);
        }
        return super.mobInteract(player, hand);
    }

    // ---- lifetime & expiry -----------------------------------------------------------------

    @Override
    public void aiStep() {
        super.aiStep();
        if (level().isClientSide || !isServant()) {
            return;
        }
        // Pre-decrement: a lifetime of 2400 expires on the 2400th server tick after binding. At 0
        // the check is skipped.
        if (lifetimeTicks > 0 && --lifetimeTicks == 0) {
            expire();
            return;
        }
        // Owner persistently gone: short grace, then fade.
        if (tickCount % 20 == 0) {
            if (getOwner() == null) {
                ownerMissingTicks += 20;
                if (ownerMissingTicks > 1200) { // 60s
                    expire();
                }
            } else {
                ownerMissingTicks = 0;
            }
        }
    }

    /** Removes the mob with a soul-puff, without dropping loot. */
    public void expire() {
        if (level() instanceof ServerLevel serverLevel) {
            Vec3 at = position();
            serverLevel.sendParticles(ParticleTypes.SOUL, at.x, at.y + getBbHeight() * 0.5, at.z,
                    14, 0.3, 0.5, 0.3, 0.03);
            serverLevel.sendParticles(ParticleTypes.POOF, at.x, at.y + getBbHeight() * 0.5, at.z,
                    8, 0.3, 0.5, 0.3, 0.02);
        }
        // discard() removes the mob without a death, so no loot or xp results.
        discard();
    }

    // ---- loot / xp / despawn ---------------------------------------------------------------

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        // Servants never despawn by distance or in peaceful.
        return !isServant() && super.removeWhenFarAway(distanceToClosestPlayer);
    }

    @Override
    protected boolean shouldDespawnInPeaceful() {
        return !isServant() && super.shouldDespawnInPeaceful();
    }

    /** Servants drop no loot. */
    @Override
    protected boolean shouldDropLoot() {
        return !isServant() && super.shouldDropLoot();
    }

    @Override
    protected int getBaseExperienceReward() {
        return isServant() ? 0 : super.getBaseExperienceReward();
    }

    // ---- persistence -----------------------------------------------------------------------

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // The owner key is written only when bound. On read, its absence makes the mob wild.
        if (ownerId != null) {
            tag.putUUID("UmcOwner", ownerId);
        }
        tag.putInt("UmcLifetime", lifetimeTicks);
        tag.putBoolean("UmcStaying", staying);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.ownerId = tag.hasUUID("UmcOwner") ? tag.getUUID("UmcOwner") : null;
        // Missing keys read as 0 and false, so such mobs get no lifetime limit and follow their
        // owner.
        this.lifetimeTicks = tag.getInt("UmcLifetime");
        this.staying = tag.getBoolean("UmcStaying");
        if (ownerId != null) {
            // Bound mobs are kept from despawning after loading.
            setPersistenceRequired();
        }
    }
}
