/*
 * Defines a loom block whose THREADS state counts stored thread from 0 to MAX_THREADS, alongside
 * FACING. useItemOn accepts only dream thread. It reports a full loom without changes; otherwise,
 * on the server alone, it raises the count by one, takes one thread from a survival player, and
 * shows the new count with a chime.
 */
package dalvevio.umc.spirit.block;

import com.mojang.serialization.MapCodec;

import dalvevio.umc.spirit.registry.SpiritItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Holds up to three dream threads, woven in by using dream thread on it. A loom with thread near
 * a bed turns the night's dream into a good one and spends a thread ({@code DreamEvents}).
 */
public class DreamLoomBlock extends HorizontalDirectionalBlock {
    public static final MapCodec<DreamLoomBlock> CODEC = simpleCodec(DreamLoomBlock::new);
    public static final int MAX_THREADS = 3;
    /**
     * The thread count lives only in block state, with no block entity. The property's range must
     * match MAX_THREADS, or the setValue calls would reject higher counts.
     */
    public static final IntegerProperty THREADS = IntegerProperty.create("threads", 0, MAX_THREADS);

    public DreamLoomBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A new loom starts empty and facing north until getStateForPlacement turns it.
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(THREADS, 0));
    }

    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, THREADS);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hit) {
        if (!stack.is(SpiritItems.DREAM_THREAD.get())) {
            // Any other item, or an empty hand, falls through to the block's default use
            // behaviour.
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        int threads = state.getValue(THREADS);
        // A full loom still returns success, so the thread is neither placed nor used in any other
        // way. The message is sent only from the server, which keeps it from showing twice.
        if (threads >= MAX_THREADS) {
            if (!level.isClientSide) {
                player.displayClientMessage(Component.translatable("message.umc.loom_full"), true);
            }
            // sidedSuccess returns SUCCESS on the client, which swings the arm, and CONSUME on the
            // server.
            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }
        if (!level.isClientSide) {
            // UPDATE_ALL notifies neighbours and sends the new state to clients, so the client
            // sees the count change without changing it locally.
            level.setBlock(pos, state.setValue(THREADS, threads + 1), Block.UPDATE_ALL);
            if (!player.getAbilities().instabuild) {
                // Creative players keep their thread.
                stack.shrink(1);
            }
            // The message shows the new count against the maximum, so the first thread added to an
            // empty loom reads as 1 of 3.
            player.displayClientMessage(Component.translatable("message.umc.loom_threads", threads + 1, MAX_THREADS), true);
            // A null player means everyone nearby hears the chime, the user included.
            level.playSound(null, pos, SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.BLOCKS, 0.8F, 1.2F);
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }
}
