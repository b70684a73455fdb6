// Stand-in for Enchanted's RiteFactory: decoded from a rite's "factory" object, creates the rite when it is cast.
package net.favouriteless.enchanted.api.circle_magic;

import java.util.List;

import net.favouriteless.enchanted.common.enchanted.circle_magic.rites.Rite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface RiteFactory {
	Rite create(Rite.BaseRiteParams baseParams, Rite.RiteParams params);

	/** The factory's type id, the "type" of its JSON object. */
	ResourceLocation id();

	/** The items the rite gives, for display; null when it gives none. */
	default List<ItemStack> getOutputs() {
		return null;
	}
}
