// Stand-in for Minecraft's MatchingBlocksPredicate: the block at the offset is one of these (fields named as in the JSON).
package net.minecraft.world.level.levelgen.blockpredicates;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;

class MatchingBlocksPredicate implements BlockPredicate {
	private final String type = "minecraft:matching_blocks";
	private final int[] offset;
	private final List<Block> blocks;

	MatchingBlocksPredicate(BlockPos offset, Block... blocks) {
		this.offset = new int[] {offset.getX(), offset.getY(), offset.getZ()};
		this.blocks = List.of(blocks);
	}
}
