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

	/** As the game: one of the used stack is spent (not in creative play), and the result replaces the stack when it is used up, else goes into the inventory. */
	public static ItemStack createFilledResult(ItemStack used, Player player, ItemStack result, boolean preventDuplicates) {
		boolean creative = player.getAbilities().instabuild;
		if (creative && preventDuplicates) {
			if (player.getInventory().countItem(result.getItem()) == 0) player.getInventory().add(result);
			return used;
		}
		if (!creative) used.shrink(1);
		if (used.isEmpty()) return result;
		// The result of add is ignored here; Minecraft drops the result when it does not fit.
		player.getInventory().add(result);
		return used;
	}

	public static ItemStack createFilledResult(ItemStack used, Player player, ItemStack result) {
		return createFilledResult(used, player, result, true);
	}
}
