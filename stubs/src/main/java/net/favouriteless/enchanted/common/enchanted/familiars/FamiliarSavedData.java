// Stand-in for Enchanted's FamiliarSavedData: each player's familiar entry, kept by the server.
package net.favouriteless.enchanted.common.enchanted.familiars;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.favouriteless.enchanted.api.familiars.FamiliarEntry;
import net.minecraft.world.level.Level;

public class FamiliarSavedData {
	private static final FamiliarSavedData INSTANCE = new FamiliarSavedData();

	private final Map<UUID, FamiliarEntry> entries = new HashMap<>();
	private boolean dirty;

	/**
	 * The level is ignored in this stub and one instance is shared by every level, and it is not a
	 * SavedData, so setDirty saves nothing; Enchanted stores its entries with the world.
	 */
	public static FamiliarSavedData get(Level level) {
		return INSTANCE;
	}

	public FamiliarEntry getEntry(UUID owner) {
		return entries.get(owner);
	}

	public void setEntry(UUID owner, FamiliarEntry entry) {
		entries.put(owner, entry);
		setDirty();
	}

	public void setDirty() {
		dirty = true;
	}

	public boolean isDirty() {
		return dirty;
	}
}
