// Stand-in for Minecraft's BushBlock: a plant that stays only on the ground it may be placed on.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BushBlock extends Block {
	protected BushBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	protected abstract MapCodec<? extends BushBlock> codec();

	/** It stays while the ground below is one it may be placed on. */
	@Override
	protected boolean canSurvive(BlockState state, net.minecraft.world.level.LevelReader level, BlockPos pos) {
		BlockPos below = pos.below();
		return mayPlaceOn(level.getBlockState(below), level, below);
	}

	/** The ground it grows on; the dirt tag of the real game is not modelled. */
	protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
		return false;
	}
}
