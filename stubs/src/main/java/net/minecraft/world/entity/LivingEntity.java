// Stand-in for Minecraft's LivingEntity: effects kept by effect, attributes, health, damage with its events, equipment, item use.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public abstract class LivingEntity extends Entity {
	private final List<MobEffectInstance> effects = new ArrayList<>();
	private final Map<Holder<Attribute>, AttributeInstance> attributes = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	protected boolean dead;
	protected boolean jumping;
	private LivingEntity lastHurtByMob, lastHurtMob;
	private int lastHurtByMobTimestamp, lastHurtMobTimestamp;
	protected ItemStack useItem = ItemStack.EMPTY;
	protected int useItemRemaining;
	private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;

	/** A living entity outside any level, with the plain living attributes. */
	protected LivingEntity() {
		this(null, null);
	}

	@SuppressWarnings("unchecked")
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier supplier = type == null
				? createLivingAttributes().build() : DefaultAttributes.getSupplier(type);
		supplier.values().forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(attribute, value)));
		this.health = getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder()
				.add(Attributes.MAX_HEALTH)
				.add(Attributes.KNOCKBACK_RESISTANCE)
				.add(Attributes.MOVEMENT_SPEED)
				.add(Attributes.ARMOR)
				.add(Attributes.ARMOR_TOUGHNESS)
				.add(Attributes.STEP_HEIGHT)
				.add(Attributes.SAFE_FALL_DISTANCE)
				.add(Attributes.JUMP_STRENGTH);
	}

	public AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return attributes.get(attribute);
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		AttributeInstance instance = getAttribute(attribute);
		if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.getRegisteredName());
		return instance.getValue();
	}

	public double getAttributeBaseValue(Holder<Attribute> attribute) {
		return getAttribute(attribute).getBaseValue();
	}

	// ---- sleeping ----

	private BlockPos sleepingPos;

	public java.util.Optional<BlockPos> getSleepingPos() { return java.util.Optional.ofNullable(sleepingPos); }
	public boolean isSleeping() { return sleepingPos != null; }

	/** Lies down in the bed at the position. */
	public void startSleeping(BlockPos bed) {
		sleepingPos = bed.immutable();
		setPos(bed.getX() + 0.5, bed.getY() + 0.6875, bed.getZ() + 0.5);
	}

	public void stopSleeping() {
		sleepingPos = null;
	}

	// ---- health and damage ----

	public float getMaxHealth() {
		AttributeInstance instance = getAttribute(Attributes.MAX_HEALTH);
		return instance == null ? 20.0F : (float) instance.getValue();
	}

	/** The health, never above the maximum (a maximum that dropped takes the health down with it). */
	public float getHealth() {
		return Math.min(health, getMaxHealth());
	}

	public void setHealth(float health) {
		this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
	}

	public void heal(float amount) {
		// Unlike NeoForge, no LivingHealEvent is posted, so no handler can change or cancel a
		// heal.
		if (getHealth() > 0.0F) setHealth(getHealth() + amount);
	}

	public boolean isDeadOrDying() {
		return getHealth() <= 0.0F;
	}

	@Override
	public boolean isAlive() {
		return !isRemoved() && getHealth() > 0.0F;
	}

	public boolean isInvulnerableTo(DamageSource source) {
		return isRemoved() || fireImmune() && source.is(DamageTypeTags.IS_FIRE);
	}

	/**
	 * Damage as the host deals it: LivingIncomingDamageEvent (may change the amount or cancel), then
	 * LivingDamageEvent.Pre, the health lowered, LivingDamageEvent.Post, and death at zero health.
	 */
	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (isInvulnerableTo(source) || isDeadOrDying()) return false;
		var bus = NeoForge.EVENT_BUS;
		var incoming = bus.post(new LivingIncomingDamageEvent(this, source, amount));
		if (incoming.isCanceled() || incoming.getAmount() <= 0.0F) return false;
		var pre = bus.post(new LivingDamageEvent.Pre(this, source, incoming.getAmount()));
		// Unlike the game, no armor, enchantment, absorption, shield block or invulnerability time
		// lowers the amount. The Pre amount comes straight off health.
		float dealt = pre.getNewDamage();
		if (source.getEntity() instanceof LivingEntity attacker) {
			setLastHurtByMob(attacker);
			attacker.setLastHurtMob(this);
		}
		if (dealt > 0.0F) setHealth(getHealth() - dealt);
		bus.post(new LivingDamageEvent.Post(this, source, incoming.getAmount(), dealt));
		if (isDeadOrDying()) die(source);
		return true;
	}

	/** Death: LivingDeathEvent (cancelable), then the entity counts as dead; a mob is removed. */
	public void die(DamageSource source) {
		if (dead) return;
		if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) {
			// NeoForge leaves health as a handler set it. Here, a cancelled death lifts health
			// from zero to 1.
			if (getHealth() <= 0.0F) setHealth(1.0F);
			return;
		}
		dead = true;
		// Unlike the game, a mob is removed at once, with no death animation and no loot or
		// experience dropped.
		if (!(this instanceof Player)) remove(RemovalReason.KILLED);
	}

	/** A landing, as the host deals it: LivingFallEvent (may change distance and multiplier, or cancel), then the damage past the safe distance. */
	public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
		var event = NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.living.LivingFallEvent(this, distance, multiplier));
		if (event.isCanceled()) return false;
		int damage = calculateFallDamage(event.getDistance(), event.getDamageMultiplier());
		return damage > 0 && hurt(source, damage);
	}

	protected int calculateFallDamage(float distance, float multiplier) {
		AttributeInstance safe = getAttribute(Attributes.SAFE_FALL_DISTANCE);
		return (int) Math.ceil((distance - (safe == null ? 3.0 : safe.getValue())) * multiplier);
	}

	public void setJumping(boolean jumping) { this.jumping = jumping; }
	public boolean shouldDropExperience() { return true; }

	protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {}

	public boolean canAttack(LivingEntity target) {
		// Unlike the game, peaceful difficulty does not shield a player; only a player's
		// invulnerable ability blocks an attack.
		return !(target instanceof Player player && player.getAbilities().invulnerable);
	}

	public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
	public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }

	public void setLastHurtByMob(LivingEntity attacker) {
		lastHurtByMob = attacker;
		lastHurtByMobTimestamp = tickCount;
	}

	public LivingEntity getLastHurtMob() { return lastHurtMob; }
	public int getLastHurtMobTimestamp() { return lastHurtMobTimestamp; }

	public void setLastHurtMob(Entity target) {
		if (target instanceof LivingEntity living) lastHurtMob = living;
		lastHurtMobTimestamp = tickCount;
	}

	protected boolean shouldDropLoot() { return true; }
	protected SoundEvent getHurtSound(DamageSource source) { return null; }
	protected SoundEvent getDeathSound() { return null; }
	protected void playStepSound(BlockPos pos, BlockState state) {}
	public float getVoicePitch() { return 1.0F; }

	// ---- equipment and item use ----

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
	public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	/** Starts using the held item; once its use duration has passed the host finishes it (Item.finishUsingItem) and puts what that gives back in the hand. */
	public void startUsingItem(InteractionHand hand) {
		// Unlike NeoForge, no use-item events are posted, and the item's per-tick use callback is
		// never run.
		useItem = getItemInHand(hand);
		usedItemHand = hand;
		useItemRemaining = useItem.getUseDuration(this);
	}

	public boolean isUsingItem() { return !useItem.isEmpty(); }
	public ItemStack getUseItem() { return useItem; }

	// ---- ticking ----

	@Override
	public void tick() {
		super.tick();
		tickEffects();
		if (isUsingItem() && --useItemRemaining <= 0) {
			ItemStack used = useItem;
			useItem = ItemStack.EMPTY;
			ItemStack result = used.finishUsingItem(level(), this);
			if (result != used) setItemInHand(usedItemHand, result);
		}
		if (!isDeadOrDying()) aiStep();
	}

	/** Each active effect counts down; those run out are removed. */
	protected void tickEffects() {
		// Unlike NeoForge, no MobEffectEvent.Expired is posted for an effect that runs out.
		effects.removeIf(instance -> !instance.tick());
	}

	public void aiStep() {}

	public MobEffectInstance removeEffectNoUpdate(Holder<MobEffect> effect) {
		MobEffectInstance found = getEffect(effect);
		effects.remove(found);
		return found;
	}

	public boolean removeEffect(Holder<MobEffect> effect) {
		// Unlike NeoForge, no MobEffectEvent.Remove is posted, so no handler can cancel the
		// removal.
		return removeEffectNoUpdate(effect) != null;
	}

	public boolean addEffect(MobEffectInstance instance, Entity source) {
		// The source is ignored, so the Added event gets null as its source entity; NeoForge
		// passes the source on.
		return addEffect(instance);
	}

	public MobEffectInstance getEffect(Holder<MobEffect> effect) {
		return effects.stream().filter(instance -> instance.is(effect)).findFirst().orElse(null);
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return getEffect(effect) != null;
	}

	/** As NeoForge: MobEffectEvent.Added is posted first, then the effect is kept, or merged into the one of the same kind it found. */
	public boolean addEffect(MobEffectInstance instance) {
		MobEffectInstance old = getEffect(instance.getEffect());
		// Unlike NeoForge, no MobEffectEvent.Applicable is posted first, so neither a handler nor
		// an immunity can refuse the effect.
		NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.living.MobEffectEvent.Added(this, old, instance, null));
		if (old != null) return old.update(instance);
		effects.removeIf(current -> current.is(instance.getEffect()));
		effects.add(instance);
		return true;
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return effects;
	}
}
