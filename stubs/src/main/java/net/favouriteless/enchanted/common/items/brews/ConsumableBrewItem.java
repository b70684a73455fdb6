// Stand-in for Enchanted's ConsumableBrewItem: a brew that is drunk; what it does comes from the subclass.
package net.favouriteless.enchanted.common.items.brews;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.level.Level;

public class ConsumableBrewItem extends Item {
	public ConsumableBrewItem(Properties properties) {
		super(properties);
	}

	/** A right click starts drinking, as with a potion. */
	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		return ItemUtils.startUsingInstantly(level, player, hand);
	}

	/** Called when the entity finishes drinking; the stack left in hand is returned. */
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
		return stack;
	}
}
