/*
 * Registers the altar's block entity type, valid only for the altar block.
 */
package dalvevio.umc.spirit.registry;

import dalvevio.umc.spirit.block.entity.CovenAltarBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;

public final class SpiritBlockEntities {
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CovenAltarBlockEntity>> COVEN_ALTAR =
            SpiritRegistry.BLOCK_ENTITY_TYPES.register("coven_altar", () -> BlockEntityType.Builder.of(
                    CovenAltarBlockEntity::new,
                    SpiritBlocks.COVEN_ALTAR.get()
            ).build(null));

    private SpiritBlockEntities() {
    }

    public static void load() {
    }
}
