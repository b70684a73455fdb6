// Stand-in for Enchanted's FamiliarEntry: a player's bound familiar (its type, entity id and saved state).
package net.favouriteless.enchanted.api.familiars;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;

public class FamiliarEntry {
	private final FamiliarType<?, ?> type;
	private final UUID uuid;
	private CompoundTag nbt;
	private boolean dismissed;

	public FamiliarEntry(FamiliarType<?, ?> type, UUID uuid, CompoundTag nbt) {
		this.type = type;
		this.uuid = uuid;
		this.nbt = nbt;
	}

	public FamiliarType<?, ?> getType() {
		return type;
	}

	public UUID getUUID() {
		return uuid;
	}

	public CompoundTag getNbt() {
		return nbt;
	}

	public void setNbt(CompoundTag nbt) {
		this.nbt = nbt;
	}

	public boolean isDismissed() {
		return dismissed;
	}

	public void setDismissed(boolean dismissed) {
		this.dismissed = dismissed;
	}
}
