/*
 * Defines the ground plants of the spirit world. BushBlock's placement and survival checks call
 * mayPlaceOn, which here accepts only spirit soil. The outline is a fixed box smaller than a full
 * block.
 */
package dalvevio.umc.spirit.block;

import com.mojang.serialization.MapCodec;

import dalvevio.umc.spirit.registry.SpiritBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** The cross-model plants of the spirit world (bloom and grass), which grow on spirit soil. */
public class SpiritPlantBlock extends BushBlock {
    public static final MapCodec<SpiritPlantBlock> CODEC = simpleCodec(SpiritPlantBlock::new);

    /**
     * The box is 12 by 13 by 12 pixels, centred on the block and 3 pixels short of its top.
     */
    private static final VoxelShape SHAPE = Block.box(2, 0, 2, 14, 13, 14);

    public SpiritPlantBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BushBlock> codec() {
        return CODEC;
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // Only spirit soil is accepted. The plant cannot be placed on grass or dirt, and the
        // BushBlock survival check fails for it on any other block below.
        return state.is(SpiritBlocks.SPIRIT_SOIL.get());
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
}
