/*
 * Registers, on the mod event bus, the attribute set for the Nightmare entity type and its natural
 * spawn placement. The placement uses ON_GROUND, the leaf-ignoring motion-blocking heightmap and
 * Nightmare.checkSpawn as the spawn predicate.
 */
package dalvevio.umc.spirit.entity;

import dalvevio.umc.spirit.registry.SpiritEntities;

import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

@EventBusSubscriber(modid = "umc", bus = EventBusSubscriber.Bus.MOD)
public final class SpiritEntityEvents {
    private SpiritEntityEvents() {
    }

    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        event.put(SpiritEntities.NIGHTMARE.get(), Nightmare.createAttributes().build());
    }

    @SubscribeEvent
    public static void onSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        // REPLACE discards any placement rule already registered for this type rather than
        // combining with it.
        event.register(
                SpiritEntities.NIGHTMARE.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Nightmare::checkSpawn,
                RegisterSpawnPlacementsEvent.Operation.REPLACE);
    }
}
