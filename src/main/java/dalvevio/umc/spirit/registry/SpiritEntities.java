/*
 * Registers the Nightmare monster entity type with its hitbox and tracking range.
 */
package dalvevio.umc.spirit.registry;

import dalvevio.umc.spirit.entity.Nightmare;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;

public final class SpiritEntities {
    public static final DeferredHolder<EntityType<?>, EntityType<Nightmare>> NIGHTMARE =
            SpiritRegistry.ENTITY_TYPES.register("nightmare", () -> EntityType.Builder.of(Nightmare::new, MobCategory.MONSTER)
                    .sized(0.7F, 1.9F)
                    .clientTrackingRange(8)
                    .build("nightmare"));

    private SpiritEntities() {
    }

    public static void load() {
    }
}
