/*
 * Queues the mod's plant blocks: two crops that copy every beetroot property, and two flowers that
 * copy dandelion properties. The matching seed and block items in CraftingItems fetch these
 * holders inside their own suppliers.
 */
package dalvevio.umc.crafting.registry;

import dalvevio.umc.crafting.block.WitchCropBlock;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;

public final class CraftingBlocks {
    /**
     * A full copy of beetroots brings along beetroots' collision, sound and random ticking
     * settings.
     */
    public static final DeferredBlock<WitchCropBlock> WORMWOOD = CraftingRegistry.BLOCKS.register(
            "wormwood",
            () -> new WitchCropBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.BEETROOTS))
    );

    public static final DeferredBlock<WitchCropBlock> VERVAIN = CraftingRegistry.BLOCKS.register(
            "vervain",
            () -> new WitchCropBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.BEETROOTS))
    );

    /**
     * The flower's effect and duration feed its suspicious stew effect. The lightLevel lambda
     * ignores the state, so every moonbloom emits light 7.
     */
    public static final DeferredBlock<Block> MOONBLOOM = CraftingRegistry.BLOCKS.register(
            "moonbloom",
            () -> new FlowerBlock(
                    MobEffects.NIGHT_VISION,
                    6.0F,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.DANDELION).lightLevel(state -> 7)
            )
    );

    public static final DeferredBlock<Block> MUGWORT = CraftingRegistry.BLOCKS.register(
            "mugwort",
            () -> new FlowerBlock(
                    MobEffects.SATURATION,
                    7.0F,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.DANDELION)
            )
    );

    private CraftingBlocks() {
    }

    /**
     * Empty on purpose: calling it loads the class so the four blocks are queued.
     */
    public static void init() {
    }
}
