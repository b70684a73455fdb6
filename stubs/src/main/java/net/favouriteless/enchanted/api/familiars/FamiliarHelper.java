// Stand-in for Enchanted's FamiliarHelper: dismissing a bound familiar (its entry is kept, the entity leaves).
package net.favouriteless.enchanted.api.familiars;

import net.favouriteless.enchanted.common.enchanted.familiars.FamiliarSavedData;
import net.minecraft.world.entity.TamableAnimal;

public class FamiliarHelper {
	private static final FamiliarHelper INSTANCE = new FamiliarHelper();

	public static FamiliarHelper get() {
		return INSTANCE;
	}

	public void dismiss(TamableAnimal familiar) {
		FamiliarSavedData data = FamiliarSavedData.get(familiar.level());
		FamiliarEntry entry = data.getEntry(familiar.getOwnerUUID());
		if (entry != null) entry.setDismissed(true);
		data.setDirty();
		familiar.discard();
	}
}
