/*
 * Registers, on the mod event bus, attribute sets and natural spawn rules for the creature entity
 * types. attributes builds an attribute set for seven types from factory methods on their entity
 * classes. The two servant types share UndeadServantEntity, with separate zombie and skeleton
 * factories. spawnPlacements registers ground or unrestricted placement with a spawn predicate for
 * five types; the servant types get no placement here.
 */
package dalvevio.umc.creatures.event;

import dalvevio.umc.creatures.entity.EntEntity;
import dalvevio.umc.creatures.entity.GhostEntity;
import dalvevio.umc.creatures.entity.ImpEntity;
import dalvevio.umc.creatures.entity.UndeadServantEntity;
import dalvevio.umc.creatures.entity.VampireEntity;
import dalvevio.umc.creatures.entity.WerewolfEntity;
import dalvevio.umc.creatures.registry.CreaturesEntities;

import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

// Attributes and spawn placements for every creature entity type.
@EventBusSubscriber(modid = "umc", bus = EventBusSubscriber.Bus.MOD)
public final class CreaturesEntityEvents {
    /**
     * Holds only static event handlers, so no instances are made.
     */
    private CreaturesEntityEvents() {
    }

    @SubscribeEvent
    public static void attributes(EntityAttributeCreationEvent event) {
        // Living entity types need their attributes supplied through this event before they can be
        // created; each type's holder is resolved with get().
        event.put(CreaturesEntities.WEREWOLF.get(), WerewolfEntity.createAttributes().build());
        event.put(CreaturesEntities.VAMPIRE.get(), VampireEntity.createAttributes().build());
        event.put(CreaturesEntities.GHOST.get(), GhostEntity.createAttributes().build());
        event.put(CreaturesEntities.IMP.get(), ImpEntity.createAttributes().build());
        event.put(CreaturesEntities.ENT.get(), EntEntity.createAttributes().build());
        // The same entity class provides two attribute sets, so the zombie and skeleton servants
        // can differ in stats.
        event.put(CreaturesEntities.ZOMBIE_SERVANT.get(), UndeadServantEntity.createZombieAttributes().build());
        event.put(CreaturesEntities.SKELETON_SERVANT.get(), UndeadServantEntity.createSkeletonAttributes().build());
    }

    @SubscribeEvent
    public static void spawnPlacements(RegisterSpawnPlacementsEvent event) {
        // ON_GROUND needs a solid block below the spawn spot, and MOTION_BLOCKING_NO_LEAVES
        // measures surface height ignoring leaves. REPLACE puts this entry in place of any
        // placement already registered for the type instead of combining with it.
        event.register(CreaturesEntities.WEREWOLF.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, WerewolfEntity::checkSpawn,
                RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(CreaturesEntities.VAMPIRE.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, VampireEntity::checkSpawn,
                RegisterSpawnPlacementsEvent.Operation.REPLACE);
        // NO_RESTRICTIONS lets the ghost be placed without ground below, leaving the decision to
        // GhostEntity::checkSpawn.
        event.register(CreaturesEntities.GHOST.get(), SpawnPlacementTypes.NO_RESTRICTIONS,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, GhostEntity::checkSpawn,
                RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(CreaturesEntities.IMP.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, ImpEntity::checkSpawn,
                RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(CreaturesEntities.ENT.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, EntEntity::checkSpawn,
                RegisterSpawnPlacementsEvent.Operation.REPLACE);
    }
}
