// Stand-in for Minecraft's Player: profile, abilities, inventory (the hands), food, item cooldowns; its tick posts PlayerTickEvent.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final Abilities abilities = new Abilities();
	private final Inventory inventory = new Inventory(this);
	protected FoodData foodData = new FoodData();
	private final ItemCooldowns cooldowns = new ItemCooldowns();

	protected Player() {
		this(null, GameProfile.offline("Player"));
	}

	protected Player(Level level, GameProfile gameProfile) {
		super(EntityType.PLAYER, level);
		this.gameProfile = gameProfile;
		this.uuid = gameProfile.getId();
	}

	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1)
				.add(Attributes.ATTACK_SPEED).add(Attributes.LUCK);
	}

	public GameProfile getGameProfile() { return gameProfile; }
	public Abilities getAbilities() { return abilities; }
	public Inventory getInventory() { return inventory; }

	/** Throws the stack into the world at the player. */
	public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
		if (stack.isEmpty()) return null;
		// The item gets no throw motion and no pickup delay, unlike Minecraft's 40-tick delay.
		ItemEntity entity = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
		if (level() != null) level().addFreshEntity(entity);
		return entity;
	}

	/** A right-click on an entity: EntityInteract is posted first; a listener that cancels it decides the result. */
	public InteractionResult interactOn(Entity target, InteractionHand hand) {
		PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, target);
		NeoForge.EVENT_BUS.post(event);
		if (event.isCanceled()) return event.getCancellationResult();
		// Only mobs are interacted with, and the held item's interactLivingEntity is never tried;
		// Minecraft calls interact on any entity and then lets the item act on a living target.
		return target instanceof net.minecraft.world.entity.Mob mob ? mob.interact(this, hand) : InteractionResult.PASS;
	}
	public FoodData getFoodData() { return foodData; }

	// ---- sleep and experience ----

	private int sleepCounter;
	public int totalExperience;

	/** A night's sleep takes 100 ticks in bed. */
	public boolean isSleepingLongEnough() { return isSleeping() && sleepCounter >= 100; }

	/** Lies down: the sleep counter starts again. */
	@Override
	public void startSleeping(net.minecraft.core.BlockPos bed) {
		super.startSleeping(bed);
		sleepCounter = 0;
	}

	/** Gets out of bed: PlayerWakeUpEvent is posted while the bed is still known. */
	public void stopSleepInBed(boolean wakeImmediately, boolean updateLevelForSleepingPlayers) {
		NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent(this, wakeImmediately, updateLevelForSleepingPlayers));
		stopSleeping();
		sleepCounter = wakeImmediately ? 0 : 100;
	}

	/**
	 * Only the total grows; levels and progress are not worked out as in Minecraft.
	 */
	public void giveExperiencePoints(int points) { totalExperience += points; }

	public boolean addItem(ItemStack stack) { return inventory.add(stack); }
	public ItemCooldowns getCooldowns() { return cooldowns; }

	public void causeFoodExhaustion(float amount) {
		if (!abilities.invulnerable) foodData.addExhaustion(amount);
	}

	public abstract boolean isCreative();

	@Override
	public abstract boolean isSpectator();

	public void displayClientMessage(Component message, boolean actionBar) {}

	@Override
	public Component getName() {
		return Component.literal(gameProfile.getName());
	}

	@Override
	public String getScoreboardName() {
		return gameProfile.getName();
	}

	@Override
	public boolean isInvulnerableTo(DamageSource source) {
		// The gamerules for drowning, fall, fire and freeze damage are not consulted, unlike
		// Minecraft.
		return super.isInvulnerableTo(source) || abilities.invulnerable && !source.is(DamageTypes.GENERIC_KILL);
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.getSelected();
			case OFFHAND -> inventory.offhand.get(0);
			case BODY -> ItemStack.EMPTY;
			default -> inventory.armor.get(slot.ordinal() - EquipmentSlot.FEET.ordinal());
		};
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> inventory.items.set(inventory.selected, stack);
			case OFFHAND -> inventory.offhand.set(0, stack);
			case BODY -> {}
			default -> inventory.armor.set(slot.ordinal() - EquipmentSlot.FEET.ordinal(), stack);
		}
	}

	/** PlayerTickEvent.Pre, the living tick, food and cooldowns, PlayerTickEvent.Post. */
	@Override
	public void tick() {
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
		super.tick();
		// Awake, Minecraft counts on from 100 to 110 and then resets to 0; here the counter falls
		// back by one per tick.
		if (isSleeping()) sleepCounter = Math.min(100, sleepCounter + 1);
		else if (sleepCounter > 0) sleepCounter--;
		foodData.tick(this);
		cooldowns.tick();
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}
}
