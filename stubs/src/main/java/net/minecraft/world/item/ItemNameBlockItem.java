// Stand-in for Minecraft's ItemNameBlockItem: a block's item under its own name (seeds).
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class ItemNameBlockItem extends BlockItem {
	public ItemNameBlockItem(Block block, Item.Properties properties) {
		// No description id of its own is given here; Minecraft's version names it after the item,
		// not the block.
		super(block, properties);
	}
}
