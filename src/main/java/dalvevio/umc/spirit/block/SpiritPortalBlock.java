/*
 * A flat portal block whose ACTIVE state property gates travel. Using enough spirit dust sets
 * ACTIVE and schedules a tick that clears it again, while isOpen treats every portal in the spirit
 * world dimension as open whatever the property says. A server player standing in an open portal
 * is moved by SpiritTravel: out of the spirit world if already there, into it from anywhere else.
 * The move is subject to the config switches, riding state and the vanilla portal cooldown. On the
 * client, open portals give off soul and end rod particles.
 */
package dalvevio.umc.spirit.block;

import com.mojang.serialization.MapCodec;

import dalvevio.umc.spirit.config.SpiritConfig;
import dalvevio.umc.spirit.registry.SpiritItems;
import dalvevio.umc.spirit.registry.SpiritWorld;
import dalvevio.umc.spirit.world.SpiritTravel;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Inert until spirit dust is used on it, which opens it for a configured number of seconds.
 * Inside the spirit world it is always open.
 */
public class SpiritPortalBlock extends Block {
    public static final MapCodec<SpiritPortalBlock> CODEC = simpleCodec(SpiritPortalBlock::new);

    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");

    /**
     * Full width, 3 of 16 pixels tall.
     */
    private static final VoxelShape SHAPE = Block.box(0, 0, 0, 16, 3, 16);

    public SpiritPortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Placed portals start inactive, so outside the spirit world they are inert until dust is
        // used.
        registerDefaultState(stateDefinition.any().setValue(ACTIVE, false));
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(ACTIVE);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    private static boolean isOpen(BlockState state, Level level) {
        return state.getValue(ACTIVE) || level.dimension() == SpiritWorld.LEVEL;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hit) {
        // Other items, or dust on a portal that is already open, fall through to the normal use
        // path. An active portal is therefore never recharged, and its scheduled close is never
        // pushed back.
        if (!stack.is(SpiritItems.SPIRIT_DUST.get()) || isOpen(state, level)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        if (!SpiritConfig.ENABLED.get() || !SpiritConfig.WORLD_ENABLED.get()) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        int cost = SpiritConfig.PORTAL_DUST_COST.get();
        // Players with instabuild pass even with fewer items than the cost and keep their stack.
        if (stack.getCount() < cost && !player.getAbilities().instabuild) {
            // The action-bar message is sent only from the server copy of the click; both sides
            // still report the refused click as handled.
            if (!level.isClientSide) {
                player.displayClientMessage(Component.translatable("message.umc.portal_needs_dust", cost), true);
            }
            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }

        if (!level.isClientSide) {
            if (!player.getAbilities().instabuild) {
                stack.shrink(cost);
            }
            level.setBlock(pos, state.setValue(ACTIVE, true), Block.UPDATE_ALL);
            // The delay converts seconds to ticks at 20 per second, e.g. 30 seconds gives 600
            // ticks, after which tick clears ACTIVE.
            level.scheduleTick(pos, this, SpiritConfig.PORTAL_ACTIVE_SECONDS.get() * 20);
            level.playSound(null, pos, SoundEvents.AMETHYST_BLOCK_RESONATE, SoundSource.BLOCKS, 1.0F, 0.6F);
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!level.isClientSide && !isOpen(state, level)) {
            player.displayClientMessage(Component.translatable("message.umc.portal_inert"), true);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // A tick on a portal that is already inactive, or one inside the spirit world, leaves it
        // unchanged.
        if (!state.getValue(ACTIVE) || level.dimension() == SpiritWorld.LEVEL) {
            return;
        }
        level.setBlock(pos, state.setValue(ACTIVE, false), Block.UPDATE_ALL);
        level.playSound(null, pos, SoundEvents.AMETHYST_BLOCK_BREAK, SoundSource.BLOCKS, 1.0F, 0.5F);
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Only server-side players in an open portal are handled; other entities pass through
        // untouched.
        if (level.isClientSide || !isOpen(state, level) || !(entity instanceof ServerPlayer player)) {
            return;
        }
        if (!SpiritConfig.ENABLED.get() || !SpiritConfig.WORLD_ENABLED.get()) {
            return;
        }
        /* Mounted players and players carrying riders are not moved. */
        if (player.isPassenger() || player.isVehicle()) {
            return;
        }
        // While the cooldown runs, standing in the portal restarts it, so a player has to step out
        // and let it run down before being moved again.
        if (player.isOnPortalCooldown()) {
            player.setPortalCooldown();
            return;
        }

        // Direction depends only on the current dimension: inside the spirit world the portal
        // leaves, anywhere else it enters from this position.
        if (level.dimension() == SpiritWorld.LEVEL) {
            SpiritTravel.leave(player);
        } else {
            SpiritTravel.enter(player, pos, -1L);
        }
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (!isOpen(state, level)) {
            return;
        }
        // Two soul particles per animation tick rise slowly from random spots across the block,
        // and roughly one call in six adds an end rod particle.
        for (int i = 0; i < 2; i++) {
            double x = pos.getX() + random.nextDouble();
            double z = pos.getZ() + random.nextDouble();
            level.addParticle(ParticleTypes.SOUL, x, pos.getY() + 0.25, z, 0.0, 0.04 + random.nextDouble() * 0.04, 0.0);
        }
        if (random.nextInt(6) == 0) {
            level.addParticle(ParticleTypes.END_ROD, pos.getX() + random.nextDouble(), pos.getY() + 0.3,
                    pos.getZ() + random.nextDouble(), 0.0, 0.03, 0.0);
        }
    }
}
