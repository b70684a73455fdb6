/*
 * Runs the coven flow of an altar block whose block entity remembers the id of the coven it is
 * bound to. Each empty-hand click on the server reads two things: the player's coven from the
 * server-wide CovenData, and the coven the altar points at. Which of these is present picks
 * between binding, founding, showing info, refusing or joining. State changes only through
 * altar.bind and CovenService calls. When founding has a cost, the player's main inventory is
 * counted before creation, and the items are removed only after CovenService.create reports
 * success.
 */
package dalvevio.umc.spirit.block;

import com.mojang.serialization.MapCodec;

import java.util.Optional;

import dalvevio.umc.spirit.block.entity.CovenAltarBlockEntity;
import dalvevio.umc.spirit.config.SpiritConfig;
import dalvevio.umc.spirit.coven.Coven;
import dalvevio.umc.spirit.coven.CovenData;
import dalvevio.umc.spirit.coven.CovenService;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Right-click binds an unbound altar to the coven its leader belongs to, or founds a coven named
 * after the player, optionally for a configured item cost. A bound altar shows its coven to
 * members and lets players without a coven join it.
 */
public class CovenAltarBlock extends BaseEntityBlock {
    public static final MapCodec<CovenAltarBlock> CODEC = simpleCodec(CovenAltarBlock::new);

    /**
     * Full width, 13 of 16 pixels tall.
     */
    private static final VoxelShape SHAPE = box(0, 0, 0, 16, 13, 16);

    public CovenAltarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new CovenAltarBlockEntity(pos, state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (level.isClientSide) {
            // The client only reports success; all coven logic runs on the server copy of the
            // click.
            return InteractionResult.SUCCESS;
        }

        if (!(player instanceof ServerPlayer serverPlayer) || !(level.getBlockEntity(pos) instanceof CovenAltarBlockEntity altar)) {
            // Without a server player or the expected block entity, the click is consumed with no
            // message.
            return InteractionResult.CONSUME;
        }

        if (!SpiritConfig.ENABLED.get() || !SpiritConfig.COVENS_ENABLED.get()) {
            serverPlayer.sendSystemMessage(Component.translatable("message.umc.coven.disabled"));
            return InteractionResult.CONSUME;
        }

        CovenData data = CovenData.get(serverPlayer.server);
        Optional<Coven> own = data.ofPlayer(serverPlayer.getUUID());
        // A stored id whose coven no longer exists in CovenData gives empty here, so the altar
        // counts as unbound and can be bound again.
        Optional<Coven> bound = altar.covenId() == null ? Optional.empty() : data.byId(altar.covenId());

        if (bound.isEmpty()) {
            bindOrFound(serverPlayer, data, own, altar, level, pos);
        } else if (own.isPresent() && own.get().id().equals(bound.get().id())) {
            /* Members of the bound coven get its info. */
            CovenService.info(serverPlayer, bound.get());
        } else if (own.isPresent()) {
            /* Members of another coven cannot join this one. */
            serverPlayer.sendSystemMessage(Component.translatable("message.umc.coven.already_member"));
        } else if (CovenService.joinCoven(serverPlayer, data, bound.get(), false)) {
            /* Players without a coven join the one bound to the altar. */
            level.playSound(null, pos, SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.BLOCKS, 1.0F, 0.8F);
        }
        // Every server-side branch consumes the click, refusals included.
        return InteractionResult.CONSUME;
    }

    private void bindOrFound(ServerPlayer player, CovenData data, Optional<Coven> own,
                             CovenAltarBlockEntity altar, Level level, BlockPos pos) {
        /* Coven members may bind the altar only as leader; players without a coven found one. */
        if (own.isPresent()) {
            Coven coven = own.get();
            // A non-leader member gets a message and the altar stays unbound.
            if (!coven.leader().equals(player.getUUID())) {
                player.sendSystemMessage(Component.translatable("message.umc.coven.not_leader"));
                return;
            }
            altar.bind(coven.id());
            player.sendSystemMessage(Component.translatable("message.umc.coven.altar_bound", coven.name()));
            level.playSound(null, pos, SoundEvents.AMETHYST_BLOCK_RESONATE, SoundSource.BLOCKS, 1.0F, 0.7F);
            return;
        }

        Item costItem = costItem();
        int count = SpiritConfig.COVEN_FOUND_COST_COUNT.get();
        // Founding is free when no usable cost item is configured, the count is zero or less, or
        // the player has instabuild. E.g. with a cost of 4 items, a survival player holding 3 gets
        // the needs_item message and nothing changes.
        boolean free = costItem == null || count <= 0 || player.getAbilities().instabuild;
        if (!free && countItem(player, costItem) < count) {
            player.sendSystemMessage(Component.translatable("message.umc.coven.needs_item", count, costItem.getDescription()));
            return;
        }

        /* Appends a number until the default name is not taken. */
        String base = Component.translatable("message.umc.coven.default_name", player.getGameProfile().getName()).getString();
        String name = base;
        // Numbering starts at 2, e.g. if base "B" and "B 2" are both taken, the loop settles on "B
        // 3".
        int suffix = 2;
        while (data.byName(name).isPresent()) {
            name = base + " " + suffix++;
        }

        // Items are taken only after creation succeeds. The altar is then bound to whatever coven
        // CovenData now lists for the player, and stays unbound if none is found.
        if (CovenService.create(player, name)) {
            if (!free) {
                consumeItem(player, costItem, count);
            }
            data.ofPlayer(player.getUUID()).ifPresent(coven -> altar.bind(coven.id()));
            level.playSound(null, pos, SoundEvents.AMETHYST_BLOCK_RESONATE, SoundSource.BLOCKS, 1.0F, 0.5F);
        }
    }

    private static Item costItem() {
        // A blank id, an unparsable one or one naming no registered item all give null, which
        // makes founding free.
        String id = SpiritConfig.COVEN_FOUND_COST_ITEM.get();
        if (id.isBlank()) {
            return null;
        }
        ResourceLocation key = ResourceLocation.tryParse(id);
        return key == null ? null : BuiltInRegistries.ITEM.getOptional(key).orElse(null);
    }

    private static int countItem(ServerPlayer player, Item item) {
        int have = 0;
        // Only the main inventory list is scanned; consumeItem walks the same list, so the count
        // checked and the items removed come from the same slots.
        for (ItemStack stack : player.getInventory().items) {
            if (stack.is(item)) {
                have += stack.getCount();
            }
        }
        return have;
    }

    private static void consumeItem(ServerPlayer player, Item item, int count) {
        int remaining = count;
        for (ItemStack stack : player.getInventory().items) {
            if (remaining <= 0) {
                return;
            }
            if (stack.is(item)) {
                // Stacks are drained in list order, e.g. a cost of 5 over stacks of 3 and 4
                // empties the first and leaves 2 in the second.
                int taken = Math.min(remaining, stack.getCount());
                stack.shrink(taken);
                remaining -= taken;
            }
        }
    }
}
