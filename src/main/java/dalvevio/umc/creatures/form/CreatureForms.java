package dalvevio.umc.creatures.form;

import java.util.List;

import dalvevio.umc.creatures.config.CreaturesConfig;
import dalvevio.umc.creatures.registry.CreaturesAttachments;
import dalvevio.umc.creatures.registry.CreaturesSounds;
import dalvevio.umc.creatures.registry.CreaturesTags;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Server-side logic for the creature curses: reading and writing the curse,
 * infection and cure, transforming and reverting, the forms' attribute bonuses,
 * their per-second effects, and their abilities.
 */
public final class CreatureForms {
	private CreatureForms() {}

	/** The player's current curse. */
	public static CreatureCurse get(Player player) {
		return player.getData(CreaturesAttachments.CURSE.get());
	}

	/** Overwrite the curse outright. */
	public static void set(Player player, CreatureCurse curse) {
		player.setData(CreaturesAttachments.CURSE.get(), curse);
	}

	/** Whether this player counts as a hunter, with hunters switched on in the config. */
	public static boolean isHunter(Player player) {
		return CreaturesConfig.active()
				&& CreaturesConfig.HUNTER_ENABLED.get()
				&& player.getData(CreaturesAttachments.HUNTER.get());
	}

	/** Mark (or unmark) a player as a hunter. */
	public static void setHunter(Player player, boolean hunter) {
		player.setData(CreaturesAttachments.HUNTER.get(), hunter);
	}

	/** Whether this entity currently wears either shapeshifter form. */
	public static boolean isHostileForm(Entity entity) {
		return isKind(entity, CreatureKind.WEREWOLF) || isKind(entity, CreatureKind.VAMPIRE);
	}

	/** Whether the given curse is switched on in the config. */
	public static boolean isKindEnabled(CreatureKind kind) {
		if (!CreaturesConfig.active()) return false;
		return switch (kind) {
			case WEREWOLF -> CreaturesConfig.WEREWOLF_ENABLED.get();
			case VAMPIRE -> CreaturesConfig.VAMPIRE_ENABLED.get();
			case NONE -> false;
		};
	}

	/**
	 * Whether this entity currently wears the given form.
	 *
	 * <ul>
	 *   <li>For a player it reads their own curse.</li>
	 *   <li>For a mob it is the type tag.</li>
	 * </ul>
	 */
	public static boolean isKind(Entity entity, CreatureKind kind) {
		if (entity instanceof Player player) {
			return get(player).isTransformed(kind);
		}
		return switch (kind) {
			case WEREWOLF -> entity.getType().is(CreaturesTags.WEREWOLVES);
			case VAMPIRE -> entity.getType().is(CreaturesTags.VAMPIRES);
			case NONE -> false;
		};
	}

	/** Put a player under a curse and tell them, with the matching reveal. */
	public static boolean infect(ServerPlayer player, CreatureKind kind) {
		if (!isKindEnabled(kind)) return false;
		// hunters can be made immune to infection
		if (CreaturesConfig.HUNTER_INFECTION_IMMUNE.get() && isHunter(player)) return false;
		CreatureCurse curse = get(player);
		// A cursed player cannot take a second curse, even of the same kind.
		if (curse.isCursed()) return false; // one curse at a time

		set(player, curse.withKind(kind));
		player.displayClientMessage(Component.translatable("message.umc.cursed." + kind.getSerializedName()), false);

		ServerLevel level = player.serverLevel();
		SoundEvent sound = kind == CreatureKind.WEREWOLF
				? CreaturesSounds.WEREWOLF_HOWL.get() : CreaturesSounds.VAMPIRE_BITE.get();
		level.playSound(null, player.blockPosition(), sound, SoundSource.PLAYERS, 1.0F, 1.0F);
		level.sendParticles(ParticleTypes.SOUL, player.getX(), player.getY() + 1.0, player.getZ(),
				12, 0.4, 0.6, 0.4, 0.02);
		return true;
	}

	/**
	 * Lift any curse: drop a transformed form, strip the body bonuses, and reset.
	 *
	 * @return whether there was a curse to take
	 */
	public static boolean cure(ServerPlayer player) {
		CreatureCurse curse = get(player);
		if (!curse.isCursed()) return false;
		// Kept because the cure message is built after the curse is reset to NONE.
		CreatureKind kind = curse.kind();

		if (curse.transformed()) {
			// Revert runs while the curse is still set, because it returns early for an
			// untransformed curse. It also takes back the form's night vision, which setting NONE
			// first would skip.
			revert(player);
		}
		clearModifiers(player);
		set(player, CreatureCurse.NONE);
		player.displayClientMessage(Component.translatable("message.umc.cured." + kind.getSerializedName()), false);

		ServerLevel level = player.serverLevel();
		level.playSound(null, player.blockPosition(), SoundEvents.BEACON_DEACTIVATE, SoundSource.PLAYERS, 1.0F, 1.2F);
		level.sendParticles(ParticleTypes.END_ROD, player.getX(), player.getY() + 1.0, player.getZ(),
				20, 0.4, 0.7, 0.4, 0.05);
		return true;
	}

	/**
	 * Switch between the body and the form, if the kind's transformations are
	 * switched on. Has no effect for the un-cursed.
	 *
	 * @return whether a transformation actually started or ended
	 */
	public static boolean toggle(ServerPlayer player) {
		CreatureCurse curse = get(player);
		if (!curse.isCursed() || !isKindEnabled(curse.kind())) return false;

		long now = player.level().getGameTime();
		if (now < curse.transformReadyAt()) {
			player.displayClientMessage(Component.translatable("message.umc.transform.cooldown",
					(curse.transformReadyAt() - now + 19) / 20), true);
			return false;
		}

		if (curse.transformed()) {
			// Reverting is not held back by the night rule, only by the cooldown above.
			revert(player);
			return true;
		}
		if (curse.kind() == CreatureKind.WEREWOLF
				&& CreaturesConfig.WEREWOLF_REQUIRE_NIGHT.get()
				&& !player.level().isNight()) {
			// optional setting: the wolf form only happens at night
			player.displayClientMessage(Component.translatable("message.umc.transform.needs_night"), true);
			return false;
		}
		transform(player, false);
		return true;
	}

	private static int transformCooldown(CreatureKind kind) {
		return kind == CreatureKind.WEREWOLF
				? CreaturesConfig.WEREWOLF_TRANSFORM_COOLDOWN_SECONDS.get()
				: CreaturesConfig.VAMPIRE_TRANSFORM_COOLDOWN_SECONDS.get();
	}

	/** Draw a player into their form and apply the kind's body bonuses. */
	public static void transform(ServerPlayer player, boolean forced) {
		CreatureCurse curse = get(player);
		if (!curse.isCursed() || curse.transformed()) return;

		long now = player.level().getGameTime();
		set(player, curse.withTransformed(true, forced)
				.withTransformReadyAt(now + transformCooldown(curse.kind()) * 20L));
		// Runs after the write above, because refresh reads the stored curse to decide what to
		// add.
		refresh(player);

		ServerLevel level = player.serverLevel();
		SoundEvent sound = curse.kind() == CreatureKind.WEREWOLF
				? CreaturesSounds.WEREWOLF_HOWL.get() : CreaturesSounds.VAMPIRE_TRANSFORM.get();
		level.playSound(null, player.blockPosition(), sound, SoundSource.PLAYERS, 1.4F, 1.0F);
		level.sendParticles(ParticleTypes.LARGE_SMOKE, player.getX(), player.getY() + 1.0, player.getZ(),
				24, 0.4, 0.8, 0.4, 0.04);
		player.displayClientMessage(Component.translatable("message.umc.transform." + curse.kind().getSerializedName()), true);
	}

	/** Return a player to their body and strip the body bonuses. */
	public static void revert(ServerPlayer player) {
		CreatureCurse curse = get(player);
		if (!curse.transformed()) return;

		long now = player.level().getGameTime();
		set(player, curse.withTransformed(false, false)
				.withTransformReadyAt(now + transformCooldown(curse.kind()) * 20L));
		clearModifiers(player);

		// only a vision that looks like the form's own (ambient, no longer than one
		// refresh) is taken back; one from another source is left to run out.
		MobEffectInstance vision = player.getEffect(MobEffects.NIGHT_VISION);
		// The form's vision is ambient and renewed each second at 260 ticks, so it stays between
		// about 240 and 260.
		if (vision != null && vision.isAmbient() && vision.getDuration() <= NIGHT_VISION_TICKS) {
			player.removeEffect(MobEffects.NIGHT_VISION);
		}

		ServerLevel level = player.serverLevel();
		level.sendParticles(ParticleTypes.POOF, player.getX(), player.getY() + 1.0, player.getZ(),
				16, 0.4, 0.8, 0.4, 0.03);
		player.displayClientMessage(Component.translatable("message.umc.transform.revert"), true);
	}

	/** Clear the bonuses and put back the ones of the player's current form, from the config. */
	public static void refresh(ServerPlayer player) {
		// Clearing first means changed config values or a switch of kind never leave stacked or
		// stale bonuses.
		clearModifiers(player);
		CreatureCurse curse = get(player);
		// An untransformed player or a disabled kind ends here with no bonuses at all.
		if (!curse.transformed() || !isKindEnabled(curse.kind())) return;

		if (curse.kind() == CreatureKind.WEREWOLF) {
			put(player, Attributes.MAX_HEALTH, curse.kind(), "health",
					CreaturesConfig.WEREWOLF_HEALTH_BONUS.get(), AttributeModifier.Operation.ADD_VALUE);
			put(player, Attributes.ATTACK_DAMAGE, curse.kind(), "damage",
					CreaturesConfig.WEREWOLF_DAMAGE_BONUS.get(), AttributeModifier.Operation.ADD_VALUE);
			put(player, Attributes.MOVEMENT_SPEED, curse.kind(), "speed",
					CreaturesConfig.WEREWOLF_SPEED_BONUS.get(), AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
			put(player, Attributes.JUMP_STRENGTH, curse.kind(), "jump",
					CreaturesConfig.WEREWOLF_JUMP_BONUS.get(), AttributeModifier.Operation.ADD_VALUE);
			put(player, Attributes.STEP_HEIGHT, curse.kind(), "step",
					CreaturesConfig.WEREWOLF_STEP_BONUS.get(), AttributeModifier.Operation.ADD_VALUE);
			put(player, Attributes.KNOCKBACK_RESISTANCE, curse.kind(), "knockback",
					CreaturesConfig.WEREWOLF_KNOCKBACK_RESISTANCE.get(), AttributeModifier.Operation.ADD_VALUE);
		} else if (curse.kind() == CreatureKind.VAMPIRE) {
			put(player, Attributes.MAX_HEALTH, curse.kind(), "health",
					CreaturesConfig.VAMPIRE_HEALTH_BONUS.get(), AttributeModifier.Operation.ADD_VALUE);
			put(player, Attributes.ATTACK_DAMAGE, curse.kind(), "damage",
					CreaturesConfig.VAMPIRE_DAMAGE_BONUS.get(), AttributeModifier.Operation.ADD_VALUE);
			put(player, Attributes.MOVEMENT_SPEED, curse.kind(), "speed",
					CreaturesConfig.VAMPIRE_SPEED_BONUS.get(), AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
			put(player, Attributes.JUMP_STRENGTH, curse.kind(), "jump",
					CreaturesConfig.VAMPIRE_JUMP_BONUS.get(), AttributeModifier.Operation.ADD_VALUE);
			put(player, Attributes.SAFE_FALL_DISTANCE, curse.kind(), "fall",
					CreaturesConfig.VAMPIRE_SAFE_FALL_BONUS.get(), AttributeModifier.Operation.ADD_VALUE);
		}
	}

	// ---- attribute modifiers --------------------------------------------------------

	private static final String POUNCE_KEY = "umc_pounce";
	/** Duration of the night vision the form grants, in ticks. */
	private static final int NIGHT_VISION_TICKS = 260;

	/**
	 * Paired by index with MODIFIED, and the names must match the ones refresh passes to put.
	 * Otherwise clearModifiers will not find a bonus to strip it.
	 */
	private static final String[] MODIFIER_NAMES = {
			"health", "damage", "speed", "jump", "step", "knockback", "fall"
	};

	/** The attributes the form changes, in the same order {@link #MODIFIER_NAMES} is. */
	private static final List<Holder<Attribute>> MODIFIED = List.of(
			Attributes.MAX_HEALTH, Attributes.ATTACK_DAMAGE, Attributes.MOVEMENT_SPEED,
			Attributes.JUMP_STRENGTH, Attributes.STEP_HEIGHT, Attributes.KNOCKBACK_RESISTANCE,
			Attributes.SAFE_FALL_DISTANCE);

	private static ResourceLocation modifierId(CreatureKind kind, String name) {
		return ResourceLocation.fromNamespaceAndPath("umc", kind.getSerializedName() + "_" + name);
	}

	private static void put(Player player, Holder<Attribute> attribute, CreatureKind kind, String name,
			double amount, AttributeModifier.Operation operation) {
		AttributeInstance instance = player.getAttribute(attribute);
		// A zero amount adds nothing, so a form can switch single bonuses off through the config.
		if (instance == null || amount == 0.0) return;
		ResourceLocation id = modifierId(kind, name);
		// Removed first because adding a modifier whose id is already on the attribute throws.
		instance.removeModifier(id);
		// transient: the transformed tick puts the bonuses back whenever they are missing
		instance.addTransientModifier(new AttributeModifier(id, amount, operation));
	}

	/** Strip every bonus this mod may have put on a player, for either kind. */
	private static void clearModifiers(Player player) {
		// Every name is tried for both kinds, so a bonus left by a former kind or form is also
		// stripped.
		for (CreatureKind kind : CreatureKind.values()) {
			if (kind == CreatureKind.NONE) continue;
			for (int i = 0; i < MODIFIED.size(); i++) {
				AttributeInstance instance = player.getAttribute(MODIFIED.get(i));
				if (instance != null) {
					instance.removeModifier(modifierId(kind, MODIFIER_NAMES[i]));
				}
			}
		}
	}

	/** Whether this kind's health bonus is already on — a cheap proxy for the whole set. */
	private static boolean hasModifiers(Player player, CreatureKind kind) {
		// Any kind other than WEREWOLF reads the vampire bonus. This is called only for the
		// transformed kind, which is never NONE there.
		double bonus = kind == CreatureKind.WEREWOLF
				? CreaturesConfig.WEREWOLF_HEALTH_BONUS.get()
				: CreaturesConfig.VAMPIRE_HEALTH_BONUS.get();
		// A zero bonus is never added, because put skips it. Without this early return, the form
		// would see the set as missing and refresh every second.
		if (bonus == 0.0) return true; // nothing would be added, so nothing is missing
		AttributeInstance instance = player.getAttribute(Attributes.MAX_HEALTH);
		return instance != null && instance.hasModifier(modifierId(kind, "health"));
	}

	// ---- the forms at work ----------------------------------------------------------

	/**
	 * Drive everything a form does for one server tick.
	 *
	 * <p>The landing of a pounce is checked every tick; the rest runs once a second.
	 */
	public static void tick(ServerPlayer player) {
		CreatureCurse curse = get(player);
		if (!curse.isCursed()) return;

		// a curse can outlive its kind being switched off; then a transformed
		// player is only reverted and nothing else runs.
		if (!isKindEnabled(curse.kind())) {
			// A disabled kind still leaves the curse itself in place. Only the form is dropped.
			if (curse.transformed()) revert(player);
			return;
		}

		ServerLevel level = player.serverLevel();
		tickPounce(player, level);

		// Everything after this runs once every 20 ticks. The pounce above is checked on every
		// tick.
		if (player.tickCount % 20 != 0) return;
		if (curse.transformed()) {
			tickTransformed(player, level, curse);
		} else if (curse.kind() == CreatureKind.WEREWOLF) {
			// the full moon only matters outside the form
			tickMoon(player, level, curse);
		}
	}

	/** The form's each-second work, both kinds. */
	private static void tickTransformed(ServerPlayer player, ServerLevel level, CreatureCurse curse) {
		// put the bonuses back if they went missing
		if (!hasModifiers(player, curse.kind())) refresh(player);

		if (curse.kind() == CreatureKind.WEREWOLF) {
			if (CreaturesConfig.WEREWOLF_NIGHT_VISION.get()) {
				// Renewed every 20 ticks, so it never runs out while the form lasts.
				player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, NIGHT_VISION_TICKS, 0, true, false, false));
			}
			player.causeFoodExhaustion(CreaturesConfig.WEREWOLF_EXHAUSTION.get().floatValue());

			// a forced form can end at dawn
			if (curse.forced() && CreaturesConfig.WEREWOLF_REVERT_AT_DAWN.get() && level.isDay()) {
				// Returning here skips the repellent for a form that has just ended.
				revert(player);
				return;
			}

			applyRepellent(player, level,
					CreaturesConfig.WEREWOLF_REPELLENT_ITEM.get(),
					CreaturesConfig.WEREWOLF_REPELLENT_RADIUS.get(),
					CreaturesConfig.WEREWOLF_REPELLENT_WEAKNESS_SECONDS.get());
		} else {
			if (CreaturesConfig.VAMPIRE_NIGHT_VISION.get()) {
				player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, NIGHT_VISION_TICKS, 0, true, false, false));
			}
			player.causeFoodExhaustion(CreaturesConfig.VAMPIRE_EXHAUSTION.get().floatValue());

			if (CreaturesConfig.VAMPIRE_SUNLIGHT_BURNS.get()
					&& isBurningInSun(player, level,
							CreaturesConfig.VAMPIRE_HELMET_PROTECTS.get(),
							CreaturesConfig.VAMPIRE_RAIN_PROTECTS.get())) {
				player.igniteForSeconds(CreaturesConfig.VAMPIRE_SUNLIGHT_FIRE_SECONDS.get());
			}

			applyRepellent(player, level,
					CreaturesConfig.VAMPIRE_REPELLENT_ITEM.get(),
					CreaturesConfig.VAMPIRE_REPELLENT_RADIUS.get(),
					CreaturesConfig.VAMPIRE_REPELLENT_WEAKNESS_SECONDS.get());
		}
	}

	/** Force the wolf form once per full-moon night in the overworld. */
	private static void tickMoon(ServerPlayer player, ServerLevel level, CreatureCurse curse) {
		if (!CreaturesConfig.WEREWOLF_FORCE_FULL_MOON.get()) return;
		if (level.dimension() != Level.OVERWORLD) return;
		// Moon phase 0 is the full moon.
		if (!level.isNight() || level.getMoonPhase() != 0) return;

		// The index of the in-game day: a day time of 50000 gives day 2. Only one forced transform
		// is allowed per day index.
		long day = level.getDayTime() / 24000L;
		if (curse.forcedDay() == day) return; // already forced this night
		set(player, curse.withForcedDay(day));
		transform(player, true);
	}

	/** Whether the sun can reach this entity and there is nothing in the way of it. */
	public static boolean isBurningInSun(LivingEntity entity, Level level, boolean helmetProtects, boolean rainProtects) {
		// The sun is judged only on the server.
		if (level.isClientSide || !level.isDay()) return false;
		if (entity.isInWater()) return false;
		if (rainProtects && entity.isInWaterRainOrBubble()) return false;
		if (helmetProtects && !entity.getItemBySlot(EquipmentSlot.HEAD).isEmpty()) return false;
		// With rain protection on, any rain in the level shields the entity, even where it is not
		// getting wet.
		if (rainProtects && level.isRaining()) return false;
		// This checks the block at head height. With a height of 1.8 it looks at the block one
		// above the feet.
		return level.canSeeSky(entity.blockPosition().above((int) Math.floor(entity.getBbHeight())));
	}

	/** Whether this entity is carrying the named item in either hand. */
	public static boolean holdsItem(LivingEntity entity, String id) {
		return isItem(entity.getMainHandItem(), id) || isItem(entity.getOffhandItem(), id);
	}

	private static boolean isItem(ItemStack stack, String id) {
		// Compares the full registry id including its namespace, such as "minecraft:stick". A bare
		// path never matches.
		return !stack.isEmpty() && BuiltInRegistries.ITEM.getKey(stack.getItem()).toString().equals(id);
	}

	/** Whether a player carrying the item is near enough to keep the entity back. */
	public static boolean isNearRepellent(LivingEntity entity, String itemId, double radius) {
		if (radius <= 0) return false;
		// The inflated box is a cube. The distance check below trims it to a sphere of the radius.
		AABB area = entity.getBoundingBox().inflate(radius);
		for (Player other : entity.level().getEntitiesOfClass(Player.class, area)) {
			// An entity holding the item does not repel itself.
			if (other != entity && holdsItem(other, itemId) && other.distanceToSqr(entity) <= radius * radius) {
				return true;
			}
		}
		return false;
	}

	/** Weaken and slow an entity that a repellent is holding back. */
	public static void applyRepellent(LivingEntity entity, ServerLevel level, String itemId, double radius, int seconds) {
		// A zero or negative duration turns the repellent off. The weakness amplifier 1 is level
		// II.
		if (seconds <= 0 || !isNearRepellent(entity, itemId, radius)) return;
		entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, seconds * 20, 1));
		entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, seconds * 20, 0));
		level.sendParticles(ParticleTypes.SMOKE, entity.getX(), entity.getY() + entity.getBbHeight() * 0.5,
				entity.getZ(), 6, 0.3, 0.5, 0.3, 0.01);
	}

	// ---- the abilities --------------------------------------------------------------

	/** Use the form's ability, if the player wears it and the wait is over. */
	public static boolean useAbility(ServerPlayer player) {
		CreatureCurse curse = get(player);
		if (!curse.transformed() || !isKindEnabled(curse.kind())) return false;

		long now = player.level().getGameTime();
		if (now < curse.abilityReadyAt()) {
			player.displayClientMessage(Component.translatable("message.umc.ability.cooldown",
					(curse.abilityReadyAt() - now + 19) / 20), true);
			return false;
		}

		boolean used = curse.kind() == CreatureKind.WEREWOLF ? pounce(player) : drain(player);
		if (used) {
			int cooldown = curse.kind() == CreatureKind.WEREWOLF
					? CreaturesConfig.WEREWOLF_ABILITY_COOLDOWN_SECONDS.get()
					: CreaturesConfig.VAMPIRE_ABILITY_COOLDOWN_SECONDS.get();
			set(player, get(player).withAbilityReadyAt(now + cooldown * 20L));
		}
		return used;
	}

	/** Leap toward the view; the strike happens on landing. */
	private static boolean pounce(ServerPlayer player) {
		Vec3 look = player.getLookAngle();
		// The upward part is at least 0.3, so every leap lifts. Looking flat gives 0.3, straight
		// down also 0.3, and straight up 0.8. The result is then normalized and scaled by the
		// pounce strength.
		Vec3 push = new Vec3(look.x, Math.max(0.3, 0.5 * look.y + 0.3), look.z)
				.normalize().scale(CreaturesConfig.WEREWOLF_POUNCE_STRENGTH.get());
		player.setDeltaMovement(push);
		player.hurtMarked = true; // a changed motion has to be told to the client
		// Clearing the fall distance means the leap starts with no fall damage already built up.
		player.fallDistance = 0.0F;

		CompoundTag data = player.getPersistentData();
		// The stored start tick marks a leap as pending until tickPounce lands it or gives up on
		// it.
		data.putLong(POUNCE_KEY, player.level().getGameTime());

		player.serverLevel().playSound(null, player.blockPosition(),
				CreaturesSounds.WEREWOLF_HOWL.get(), SoundSource.PLAYERS, 1.2F, 1.2F);
		return true;
	}

	/** Land a leap started by {@link #pounce} whenever the player next meets the ground. */
	private static void tickPounce(ServerPlayer player, ServerLevel level) {
		CompoundTag data = player.getPersistentData();
		if (!data.contains(POUNCE_KEY)) return;
		long started = data.getLong(POUNCE_KEY);
		long now = level.getGameTime();

		// give up on a leap that never comes back, rather than striking something
		// far from where it was taken
		if (now - started > 120) {
			data.remove(POUNCE_KEY);
			return;
		}
		// a leap that has not left the ground yet is not a landing
		if (now - started < 4) return;
		if (!(player.onGround() || player.isInWater())) return;

		// Removed before striking, so one leap strikes only once.
		data.remove(POUNCE_KEY);
		double radius = CreaturesConfig.WEREWOLF_POUNCE_RADIUS.get();
		float damage = CreaturesConfig.WEREWOLF_POUNCE_DAMAGE.get().floatValue();
		DamageSource source = player.damageSources().playerAttack(player);

		for (LivingEntity target : level.getEntitiesOfClass(LivingEntity.class,
				player.getBoundingBox().inflate(radius),
				entity -> entity != player && entity.isAlive() && !player.isAlliedTo(entity))) {
			target.hurt(source, damage);
			// knock it away from the landing rather than along the leap
			Vec3 away = target.position().subtract(player.position()).normalize();
			target.push(away.x * 0.6, 0.35, away.z * 0.6);
			target.hurtMarked = true;
		}

		level.sendParticles(ParticleTypes.CRIT, player.getX(), player.getY() + 0.2, player.getZ(),
				30, radius * 0.5, 0.1, radius * 0.5, 0.2);
		level.playSound(null, player.blockPosition(), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.PLAYERS, 0.8F, 1.4F);
	}

	/** Bite the most directly looked-at thing in range. */
	private static boolean drain(ServerPlayer player) {
		double range = CreaturesConfig.VAMPIRE_DRAIN_RANGE.get();
		Vec3 eye = player.getEyePosition();
		Vec3 look = player.getLookAngle();

		LivingEntity best = null;
		double bestDistance = Double.MAX_VALUE;
		for (LivingEntity candidate : player.serverLevel().getEntitiesOfClass(LivingEntity.class,
				player.getBoundingBox().inflate(range),
				entity -> entity != player && entity.isAlive() && !player.isAlliedTo(entity))) {
			Vec3 to = candidate.getBoundingBox().getCenter().subtract(eye);
			double distance = to.length();
			// The box search is a cube around the body. This measures true distance from the eye
			// to the target's center.
			if (distance > range) continue;
			// looking closely enough at it, not merely standing near it
			if (to.normalize().dot(look) < 0.75) continue;
			if (distance < bestDistance) {
				bestDistance = distance;
				best = candidate;
			}
		}

		if (best == null) {
			player.displayClientMessage(Component.translatable("message.umc.ability.no_target"), true);
			return false;
		}

		float amount = CreaturesConfig.VAMPIRE_DRAIN_DAMAGE.get().floatValue();
		float before = best.getHealth();
		best.hurt(player.damageSources().playerAttack(player), amount);
		// only what the target actually lost is paid out — overkill drinks nothing
		float dealt = Math.max(0.0F, before - best.getHealth());
		// With a heal factor of 0.5, 3 health drained heals 1.5.
		player.heal((float) (dealt * CreaturesConfig.VAMPIRE_DRAIN_HEAL_FACTOR.get()));

		int food = CreaturesConfig.VAMPIRE_DRAIN_FOOD.get();
		// Zero or less turns the food gain off.
		if (food > 0) {
			player.getFoodData().eat(food, 0.4F);
		}

		ServerLevel level = player.serverLevel();
		level.playSound(null, player.blockPosition(), CreaturesSounds.VAMPIRE_BITE.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
		level.sendParticles(ParticleTypes.DAMAGE_INDICATOR, best.getX(), best.getY() + best.getBbHeight() * 0.6,
				best.getZ(), 8, 0.2, 0.3, 0.2, 0.1);
		level.sendParticles(ParticleTypes.CRIMSON_SPORE, player.getX(), player.getY() + 1.2, player.getZ(),
				10, 0.3, 0.4, 0.3, 0.02);
		return true;
	}
}
