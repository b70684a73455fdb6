// Stand-in for Enchanted's ItemPoppetEffect: what an item poppet does for an item that would break.
package net.favouriteless.enchanted.api.poppets;

import net.minecraft.world.item.ItemStack;

public interface ItemPoppetEffect {
	boolean canProtect(ItemStack secondary);

	void protect(ItemStack secondary);
}
