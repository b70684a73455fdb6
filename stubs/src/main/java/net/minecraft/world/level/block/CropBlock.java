// Stand-in for Minecraft's CropBlock: ages on farmland, one age per random tick up to its maximum.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Unlike the game, staying placed needs only farmland below, with no light check, and there is no
 * bone meal growth.
 */
public class CropBlock extends BushBlock {
	public static final MapCodec<CropBlock> CODEC = simpleCodec(CropBlock::new);
	public static final IntegerProperty AGE = BlockStateProperties.AGE_7;

	public CropBlock(BlockBehaviour.Properties properties) {
		super(properties);
		registerDefaultState(stateDefinition.any().setValue(getAgeProperty(), 0));
	}

	@Override
	protected MapCodec<? extends CropBlock> codec() {
		return CODEC;
	}

	@Override
	protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
		return state.is(Blocks.FARMLAND);
	}

	protected IntegerProperty getAgeProperty() {
		return AGE;
	}

	public int getMaxAge() {
		return 7;
	}

	public int getAge(BlockState state) {
		return state.getValue(getAgeProperty());
	}

	public BlockState getStateForAge(int age) {
		return defaultBlockState().setValue(getAgeProperty(), age);
	}

	public final boolean isMaxAge(BlockState state) {
		return getAge(state) >= getMaxAge();
	}

	/** Grows one age (light and growth speed are not modelled). */
	@Override
	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		int age = getAge(state);
		if (age < getMaxAge()) level.setBlock(pos, getStateForAge(age + 1), Block.UPDATE_CLIENTS);
	}

	protected ItemLike getBaseSeedId() {
		// The game returns wheat seeds here; this stub gives air unless a subclass overrides it.
		return net.minecraft.world.item.Items.AIR;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(AGE);
	}
}
