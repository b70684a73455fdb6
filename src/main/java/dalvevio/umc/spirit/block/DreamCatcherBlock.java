/*
 * Defines a thin wall-hung block with a horizontal FACING property. Placement turns it to face the
 * player, and its outline is a two-pixel slab on the opposite side of the block. The codec and the
 * state definition are the standard pieces a HorizontalDirectionalBlock needs to save and rebuild
 * its states.
 */
package dalvevio.umc.spirit.block;

import java.util.Map;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A thin charm hung against a wall; {@code DreamEvents} counts the ones near a bed. */
public class DreamCatcherBlock extends HorizontalDirectionalBlock {
    public static final MapCodec<DreamCatcherBlock> CODEC = simpleCodec(DreamCatcherBlock::new);

    /**
     * Each slab lies on the side opposite FACING, against the supporting wall. FACING NORTH puts
     * it at z 14 to 16, the south edge. The map holds an entry for each of the four values FACING
     * can take.
     */
    private static final Map<Direction, VoxelShape> SHAPES = Map.of(
            Direction.NORTH, Block.box(0, 0, 14, 16, 16, 16),
            Direction.SOUTH, Block.box(0, 0, 0, 16, 16, 2),
            Direction.WEST, Block.box(14, 0, 0, 16, 16, 16),
            Direction.EAST, Block.box(0, 0, 0, 2, 16, 16));

    public DreamCatcherBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // FACING is the reverse of the player's view. A player looking south at a wall gets a
        // catcher facing north, back toward them, with its slab against the southern wall.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The lookup is keyed by the block's own FACING value, so it always finds one of the four
        // shapes.
        return SHAPES.get(state.getValue(FACING));
    }
}
