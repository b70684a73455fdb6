// Stand-in for Thaumaturge's wand rod update hook, called each tick for a wand held by a player.
package com.leclowndu93150.thaumaturge.api.wands;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface IWandRodOnUpdate {
	void onUpdate(ItemStack wand, Player player);
}
