// Stand-in for Minecraft's BlockStateProvider: the state a feature places; here the simple one (fields named as in the JSON).
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockStateProvider {
	public static SimpleStateProvider simple(Block block) {
		return simple(block.defaultBlockState());
	}

	public static SimpleStateProvider simple(BlockState state) {
		return new SimpleStateProvider(state);
	}
}
