// Stand-in for Minecraft's Entity: type, level, position, motion flags, fire, persistent data and attachments; no physics.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public abstract class Entity extends AttachmentHolder {
	protected final RandomSource random = RandomSource.create();
	private final EntityType<?> type;
	private Level level;
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot, xRot;
	public float yRotO, xRotO;
	public int tickCount;
	private static final java.util.concurrent.atomic.AtomicInteger ENTITY_COUNTER = new java.util.concurrent.atomic.AtomicInteger();
	private final int id = ENTITY_COUNTER.incrementAndGet();
	public float fallDistance;
	public boolean hurtMarked;
	/**
	 * Entities start on the ground in this stub, whereas Minecraft starts them off it until
	 * movement finds ground.
	 */
	private boolean onGround = true;
	private boolean inWater;
	private boolean shiftKeyDown;
	private int remainingFireTicks;
	protected UUID uuid = UUID.randomUUID();
	private RemovalReason removalReason;
	private CompoundTag persistentData;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public void setLevel(Level level) { this.level = level; }
	public MinecraftServer getServer() { return level == null ? null : level.getServer(); }
	public RandomSource getRandom() { return random; }
	public UUID getUUID() { return uuid; }
	public void setUUID(UUID uuid) { this.uuid = uuid; }

	public double getX() { return position.x; }
	public double getY() { return position.y; }
	public double getZ() { return position.z; }
	public Vec3 position() { return position; }
	public BlockPos blockPosition() { return BlockPos.containing(position); }
	public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
	public void setPos(Vec3 pos) { position = pos; }

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		setYRot(yRot);
		setXRot(xRot);
	}

	public void moveTo(double x, double y, double z) { setPos(x, y, z); }
	public void teleportTo(double x, double y, double z) { setPos(x, y, z); }
	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public float getXRot() { return xRot; }
	public void setXRot(float xRot) { this.xRot = xRot; }

	public float getBbWidth() { return type == null ? 0.6F : type.getWidth(); }
	public float getBbHeight() { return type == null ? 1.8F : type.getHeight(); }
	public float getEyeHeight() { return type == null ? 1.62F : type.getEyeHeight(); }
	public double getEyeY() { return getY() + getEyeHeight(); }
	public Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }

	public AABB getBoundingBox() {
		double w = getBbWidth() / 2;
		return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + getBbHeight(), getZ() + w);
	}

	/** The view direction from the rotations, as Minecraft computes it. */
	public Vec3 getLookAngle() {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
		double cos = Math.cos(pitch);
		return new Vec3(Math.sin(yaw) * cos, -Math.sin(pitch), Math.cos(yaw) * cos);
	}

	public double getRandomX(double scale) { return getX() + getBbWidth() * (2.0 * random.nextDouble() - 1.0) * scale; }
	public double getRandomZ(double scale) { return getZ() + getBbWidth() * (2.0 * random.nextDouble() - 1.0) * scale; }

	public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }
	public double distanceToSqr(Vec3 pos) { return position.distanceToSqr(pos); }
	public double distanceToSqr(double x, double y, double z) { return position.distanceToSqr(new Vec3(x, y, z)); }
	public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other)); }

	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
	public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
	public void push(double x, double y, double z) { deltaMovement = deltaMovement.add(x, y, z); }

	public boolean onGround() { return onGround; }
	public void setOnGround(boolean onGround) { this.onGround = onGround; }
	public boolean isInWater() { return inWater; }
	public void setInWater(boolean inWater) { this.inWater = inWater; }

	public boolean isInWaterRainOrBubble() {
		// Bubble columns are not checked here, unlike Minecraft, which also counts an entity in
		// one.
		return inWater || level != null && level.isRainingAt(blockPosition());
	}

	public boolean isShiftKeyDown() { return shiftKeyDown; }
	/** Poses are not modelled: an entity holding the sneak key crouches. */
	public boolean isCrouching() { return shiftKeyDown; }
	public int getId() { return id; }
	public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
	public boolean isSpectator() { return false; }
	/**
	 * Teams are not modelled, so no two entities are allied; Minecraft compares their teams.
	 */
	public boolean isAlliedTo(Entity other) { return false; }
	public boolean fireImmune() { return type != null && type.fireImmune(); }

	public void igniteForSeconds(float seconds) { setRemainingFireTicks(Math.max(remainingFireTicks, (int) (seconds * 20))); }
	public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }
	public int getRemainingFireTicks() { return remainingFireTicks; }
	public boolean isOnFire() { return remainingFireTicks > 0 && !fireImmune(); }
	public void clearFire() { remainingFireTicks = 0; }

	public boolean hurt(DamageSource source, float amount) { return false; }
	public DamageSources damageSources() { return level.damageSources(); }
	/**
	 * Plays nothing in this stub; Minecraft plays the sound at the entity's position in its level.
	 */
	public void playSound(SoundEvent sound, float volume, float pitch) {}

	public Component getName() { return Component.literal(type == null ? "entity" : type.toShortString()); }
	public Component getDisplayName() { return getName(); }
	public String getScoreboardName() { return uuid.toString(); }

	public CompoundTag getPersistentData() {
		if (persistentData == null) persistentData = new CompoundTag();
		return persistentData;
	}

	public boolean isAlive() { return !isRemoved(); }
	public boolean isRemoved() { return removalReason != null; }
	public RemovalReason getRemovalReason() { return removalReason; }
	public void remove(RemovalReason reason) { removalReason = reason; }
	public void discard() { remove(RemovalReason.DISCARDED); }

	// ---- riding, portals, collisions (no physics: the flags are set by whoever moves the entity) ----

	public boolean horizontalCollision;
	private int portalCooldown;
	private boolean inLava;

	/**
	 * Riding is not modelled: no entity is ever a passenger or a vehicle here.
	 */
	public boolean isPassenger() { return false; }
	public boolean isVehicle() { return false; }
	public boolean isInLava() { return inLava; }
	public void setInLava(boolean inLava) { this.inLava = inLava; }
	public int getBlockX() { return blockPosition().getX(); }
	public int getBlockZ() { return blockPosition().getZ(); }
	public net.minecraft.world.level.ChunkPos chunkPosition() { return new net.minecraft.world.level.ChunkPos(blockPosition()); }
	public boolean isOnPortalCooldown() { return portalCooldown > 0; }
	public void setPortalCooldown() { portalCooldown = 300; }
	public void setPortalCooldown(int ticks) { portalCooldown = ticks; }

	/** One game tick: the age and the fire (one point of fire damage a second). */
	public void tick() {
		baseTick();
	}

	public void baseTick() {
		tickCount++;
		if (portalCooldown > 0) portalCooldown--;
		if (remainingFireTicks > 0) {
			if (fireImmune()) {
				remainingFireTicks = Math.max(0, remainingFireTicks - 4);
			} else {
				if (remainingFireTicks % 20 == 0) hurt(damageSources().onFire(), 1.0F);
				remainingFireTicks--;
			}
		}
	}

	public void addAdditionalSaveData(CompoundTag tag) {}

	public void readAdditionalSaveData(CompoundTag tag) {}

	public enum RemovalReason {
		KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION;

		public boolean shouldDestroy() {
			return this == KILLED || this == DISCARDED;
		}
	}
}
