// Stand-in for Enchanted's ItemPoppetItem: a poppet in a player's inventory saves one of their items that would break.
package net.favouriteless.enchanted.common.items.poppets;

import net.favouriteless.enchanted.api.poppets.ItemPoppetEffect;
import net.favouriteless.enchanted.common.enchanted.poppet.PoppetColour;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemPoppetItem extends Item {
	private final PoppetColour colour;
	private final ItemPoppetEffect effect;

	public ItemPoppetItem(PoppetColour colour, ItemPoppetEffect effect, Properties properties) {
		super(properties);
		this.colour = colour;
		this.effect = effect;
	}

	public PoppetColour getColour() {
		return colour;
	}

	/** Enchanted's check when {@code breaking}, held by {@code player}, would break: the first poppet that protects it is used up; true if saved. */
	public static boolean tryProtect(Player player, ItemStack breaking) {
		for (ItemStack stack : player.getInventory().items) {
			if (!(stack.getItem() instanceof ItemPoppetItem poppet) || !poppet.effect.canProtect(breaking)) continue;
			stack.shrink(1);
			poppet.effect.protect(breaking);
			return true;
		}
		return false;
	}
}
