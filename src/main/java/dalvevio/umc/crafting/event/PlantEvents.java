/*
 * Adds a chance-based extra seed drop to block breaks. onBlockDrops checks the global, plant and
 * seed-drop toggles, then looks up the broken block's registry id in a configured list. It
 * optionally requires a hoe and rolls the configured chance. If every check passes, it appends one
 * seed item entity to the event's drop list.
 */
package dalvevio.umc.crafting.event;

import dalvevio.umc.crafting.config.CraftingConfig;
import dalvevio.umc.crafting.registry.CraftingItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockDropsEvent;

/** Gives configured blocks a chance to drop wormwood or vervain seeds, optionally only when broken with a hoe. */
@EventBusSubscriber(modid = "umc")
public final class PlantEvents {

    private PlantEvents() {}

    @SubscribeEvent
    public static void onBlockDrops(BlockDropsEvent event) {
        if (!CraftingConfig.ENABLED.get() || !CraftingConfig.PLANTS_ENABLED.get() || !CraftingConfig.SEED_DROP_ENABLED.get()) return;

        ServerLevel level = event.getLevel();
        BlockState state = event.getState();
        if (!isSeedSource(state)) return;
        if (CraftingConfig.SEED_DROP_HOE_ONLY.get() && !(event.getTool().getItem() instanceof HoeItem)) return;
        // nextDouble returns values in [0, 1), so a chance of 0.25 passes only on rolls below
        // 0.25, about one break in four. A chance of 0 never drops, and 1 or more always does.
        if (level.random.nextDouble() >= CraftingConfig.SEED_DROP_CHANCE.get()) return;

        // Each successful roll picks one of the two seeds with even odds, and the stack holds a
        // single item.
        ItemStack seeds = new ItemStack(level.random.nextBoolean()
                ? CraftingItems.WORMWOOD_SEEDS.get()
                : CraftingItems.VERVAIN_SEEDS.get());
        BlockPos pos = event.getPos();
        // Adding 0.5 on each axis spawns the item at the centre of the broken block rather than at
        // its corner.
        event.getDrops().add(new ItemEntity(
                level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, seeds));
    }

    private static boolean isSeedSource(BlockState state) {
        ResourceLocation key = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        // This compares full namespaced ids as strings, so entries must be written like
        // minecraft:grass. An entry without a namespace never matches, and an empty list means no
        // block drops seeds.
        for (String id : CraftingConfig.SEED_DROP_BLOCKS.get()) {
            if (key.toString().equals(id)) return true;
        }
        return false;
    }
}
