// Stand-in for Enchanted's RestoreItemPoppetEffect: the item that would break gets back a share of its durability.
package net.favouriteless.enchanted.common.enchanted.poppet.effects;

import java.util.function.Predicate;

import net.favouriteless.enchanted.api.poppets.ItemPoppetEffect;
import net.minecraft.world.item.ItemStack;

public class RestoreItemPoppetEffect implements ItemPoppetEffect {
	private final float restore;
	private final Predicate<ItemStack> predicate;

	public RestoreItemPoppetEffect(float restore, Predicate<ItemStack> predicate) {
		this.restore = restore;
		this.predicate = predicate;
	}

	@Override
	public boolean canProtect(ItemStack secondary) {
		return predicate.test(secondary);
	}

	@Override
	public void protect(ItemStack secondary) {
		secondary.setDamageValue(secondary.getMaxDamage() - Math.max(1, (int) (secondary.getMaxDamage() * restore)));
	}
}
