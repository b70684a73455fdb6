// Stand-in for Minecraft's TamableAnimal: an owner, tameness and the order to sit, saved as the game saves them.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
	private boolean tame;
	private UUID owner;
	private boolean orderedToSit;
	private boolean inSittingPose;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
	}

	public boolean isTame() {
		return tame;
	}

	public void setTame(boolean tame, boolean applyTamingSideEffects) {
		this.tame = tame;
		if (applyTamingSideEffects) applyTamingSideEffects();
	}

	protected void applyTamingSideEffects() {
	}

	/**
	 * Unlike Minecraft, which also fires the tame-animal advancement trigger for a server player,
	 * this stub only sets tameness and the owner.
	 */
	public void tame(Player player) {
		setTame(true, true);
		setOwnerUUID(player.getUUID());
	}

	@Override
	public UUID getOwnerUUID() {
		return owner;
	}

	public void setOwnerUUID(UUID owner) {
		this.owner = owner;
	}

	public boolean isOwnedBy(LivingEntity entity) {
		return entity.getUUID().equals(owner);
	}

	public boolean isOrderedToSit() {
		return orderedToSit;
	}

	public void setOrderedToSit(boolean orderedToSit) {
		this.orderedToSit = orderedToSit;
	}

	public boolean isInSittingPose() {
		return inSittingPose;
	}

	public void setInSittingPose(boolean sitting) {
		this.inSittingPose = sitting;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		if (owner != null) tag.putUUID("Owner", owner);
		tag.putBoolean("Sitting", orderedToSit);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		// Only an Owner saved as a UUID is read; Minecraft also converts one saved as a name
		// string.
		if (tag.hasUUID("Owner")) {
			setOwnerUUID(tag.getUUID("Owner"));
			setTame(true, false);
		}
		orderedToSit = tag.getBoolean("Sitting");
		setInSittingPose(orderedToSit);
	}
}
