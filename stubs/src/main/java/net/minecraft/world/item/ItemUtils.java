// Stand-in for Minecraft's ItemUtils.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class ItemUtils {
	private ItemUtils() {}

	public static InteractionResultHolder<ItemStack> startUsingInstantly(Level level, Player player, InteractionHand hand) {
		player.startUsingItem(hand);
		return InteractionResultHolder.consume(player.getItemInHand(hand));
	}

	/** A used-up stack turns into the result (a bottle), which goes into the inventory when the stack is not empty. */
	public static ItemStack createFilledResult(ItemStack used, Player player, ItemStack result, boolean preventDuplicates) {
		if (player.getAbilities().instabuild) {
			if (!preventDuplicates || player.getInventory().countItem(result.getItem()) == 0) player.getInventory().add(result);
			return used;
		}
		if (used.isEmpty()) return result;
		player.getInventory().add(result);
		return used;
	}

	public static ItemStack createFilledResult(ItemStack used, Player player, ItemStack result) {
		return createFilledResult(used, player, result, true);
	}
}
