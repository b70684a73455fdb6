// Stand-in for Minecraft's BlockPredicate: a test on the block at an offset; here matching blocks.
package net.minecraft.world.level.levelgen.blockpredicates;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public interface BlockPredicate {
	BlockPredicate ONLY_IN_AIR_PREDICATE = matchesBlocks(Blocks.AIR);

	static BlockPredicate matchesBlocks(BlockPos offset, Block... blocks) {
		return new MatchingBlocksPredicate(offset, blocks);
	}

	static BlockPredicate matchesBlocks(Block... blocks) {
		return matchesBlocks(new BlockPos(0, 0, 0), blocks);
	}
}
