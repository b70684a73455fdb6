package dalvevio.umc.crafting.event;

import dalvevio.umc.crafting.config.CraftingConfig;
import dalvevio.umc.crafting.config.SpeciesConfig;
import dalvevio.umc.crafting.entity.BirdEntity;
import dalvevio.umc.crafting.entity.ToadEntity;
import dalvevio.umc.crafting.entity.familiar.FamiliarHound;
import dalvevio.umc.crafting.familiar.FamiliarTypes;
import dalvevio.umc.crafting.registry.CraftingEntities;
import dalvevio.umc.crafting.rite.BindSpeciesFactory;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Setup and registration for the witch crafting module: common setup, entity attributes, and the
 * spawn placement rules of the wild species. Each spawn rule reads the live config values, so the
 * species' enable, spawn and chance settings take effect at runtime.
 */
@EventBusSubscriber(modid = "umc", bus = EventBusSubscriber.Bus.MOD)
public final class CraftingModEvents {

    private CraftingModEvents() {}

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers these registrations to the main thread, because common setup handlers
        // run in parallel.
        event.enqueueWork(() -> {
            // Register the familiar types.
            FamiliarTypes.register();
            // Register the bind rite's species factories.
            BindSpeciesFactory.register();
        });
    }

    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        // Every living entity type needs an attribute entry here, familiars included. Each
        // familiar reuses its wild species' attributes, except the hound.
        event.put(CraftingEntities.TOAD.get(), ToadEntity.createAttributes().build());
        event.put(CraftingEntities.FAMILIAR_TOAD.get(), ToadEntity.createAttributes().build());
        event.put(CraftingEntities.OWL.get(), BirdEntity.createAttributes().build());
        event.put(CraftingEntities.FAMILIAR_OWL.get(), BirdEntity.createAttributes().build());
        event.put(CraftingEntities.RAVEN.get(), BirdEntity.createAttributes().build());
        event.put(CraftingEntities.FAMILIAR_RAVEN.get(), BirdEntity.createAttributes().build());
        // The hound uses its own attributes, not wolf or bird ones.
        event.put(CraftingEntities.FAMILIAR_HOUND.get(), FamiliarHound.createHoundAttributes().build());
    }

    @SubscribeEvent
    public static void onSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        // Only the wild species are registered, and they spawn under their own species config.
        register(event, CraftingEntities.TOAD.get(), CraftingConfig.TOAD);
        register(event, CraftingEntities.OWL.get(), CraftingConfig.OWL);
        register(event, CraftingEntities.RAVEN.get(), CraftingConfig.RAVEN);
        // The familiar entities get no natural spawn placement.
    }

    /** Registers one animal's on-the-ground spawning, gated by the module and familiar switches,
     *  the species' enable and spawn switches, and its spawn chance, on top of the vanilla animal
     *  spawn rules. */
    private static <T extends Animal> void register(RegisterSpawnPlacementsEvent event, EntityType<T> type,
                                                    SpeciesConfig species) {
        // The predicate reads the config at each spawn attempt, so setting changes apply without a
        // restart. The cheap switches and the random roll come before the vanilla animal rules. OR
        // combines this predicate with any other registered for the type, so a spawn passes if
        // either one passes.
        event.register(type, SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (entityType, level, spawnType, pos, random) ->
                        CraftingConfig.ENABLED.get() && CraftingConfig.FAMILIARS_ENABLED.get()
                                && species.enabled.get()
                                && species.spawnEnabled.get()
                                && random.nextDouble() < species.spawnChance.get()
                                && Animal.checkAnimalSpawnRules(entityType, level, spawnType, pos, random),
                RegisterSpawnPlacementsEvent.Operation.OR);
    }
}
