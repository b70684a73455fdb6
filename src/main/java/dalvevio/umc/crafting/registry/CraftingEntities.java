/*
 * Defines the entity types for three wild animals and four familiar companions, all in the
 * CREATURE category. Each holder wraps a supplier, so the builder runs only when the entity type
 * register fires. Spawn eggs in CraftingItems take these holders directly. Each familiar reuses
 * the hitbox of its wild counterpart, and the hound also sets eye height and rider offset.
 */
package dalvevio.umc.crafting.registry;

import dalvevio.umc.crafting.entity.OwlEntity;
import dalvevio.umc.crafting.entity.RavenEntity;
import dalvevio.umc.crafting.entity.ToadEntity;
import dalvevio.umc.crafting.entity.familiar.FamiliarHound;
import dalvevio.umc.crafting.entity.familiar.FamiliarOwl;
import dalvevio.umc.crafting.entity.familiar.FamiliarRaven;
import dalvevio.umc.crafting.entity.familiar.FamiliarToad;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;

public final class CraftingEntities {
    /**
     * sized takes the hitbox width then height in blocks. clientTrackingRange is measured in
     * chunks, so clients keep getting updates for a toad up to 8 chunks away. The build id repeats
     * the registry name.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ToadEntity>> TOAD =
            CraftingRegistry.ENTITY_TYPES.register("toad", () -> EntityType.Builder
                    .of(ToadEntity::new, MobCategory.CREATURE)
                    .sized(0.65F, 0.5F)
                    .clientTrackingRange(8)
                    .build("toad"));

    public static final DeferredHolder<EntityType<?>, EntityType<OwlEntity>> OWL =
            CraftingRegistry.ENTITY_TYPES.register("owl", () -> EntityType.Builder
                    .of(OwlEntity::new, MobCategory.CREATURE)
                    .sized(0.5F, 0.8F)
                    .clientTrackingRange(8)
                    .build("owl"));

    public static final DeferredHolder<EntityType<?>, EntityType<RavenEntity>> RAVEN =
            CraftingRegistry.ENTITY_TYPES.register("raven", () -> EntityType.Builder
                    .of(RavenEntity::new, MobCategory.CREATURE)
                    .sized(0.5F, 0.6F)
                    .clientTrackingRange(8)
                    .build("raven"));

    /**
     * Uses the same 0.65 by 0.5 hitbox as TOAD, so both toads collide and path alike.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<FamiliarToad>> FAMILIAR_TOAD =
            CraftingRegistry.ENTITY_TYPES.register("familiar_toad", () -> EntityType.Builder
                    .of(FamiliarToad::new, MobCategory.CREATURE)
                    .sized(0.65F, 0.5F)
                    .clientTrackingRange(8)
                    .build("familiar_toad"));

    public static final DeferredHolder<EntityType<?>, EntityType<FamiliarOwl>> FAMILIAR_OWL =
            CraftingRegistry.ENTITY_TYPES.register("familiar_owl", () -> EntityType.Builder
                    .of(FamiliarOwl::new, MobCategory.CREATURE)
                    .sized(0.5F, 0.8F)
                    .clientTrackingRange(8)
                    .build("familiar_owl"));

    public static final DeferredHolder<EntityType<?>, EntityType<FamiliarRaven>> FAMILIAR_RAVEN =
            CraftingRegistry.ENTITY_TYPES.register("familiar_raven", () -> EntityType.Builder
                    .of(FamiliarRaven::new, MobCategory.CREATURE)
                    .sized(0.5F, 0.6F)
                    .clientTrackingRange(8)
                    .build("familiar_raven"));

    /**
     * eyeHeight fixes the view point at 0.68 of the 0.85 height instead of the default fraction.
     * passengerAttachments places a rider 0.8375 above the base. A tracking range of 10 chunks
     * keeps the hound synced further away than the others.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<FamiliarHound>> FAMILIAR_HOUND =
            CraftingRegistry.ENTITY_TYPES.register("familiar_hound", () -> EntityType.Builder
                    .of(FamiliarHound::new, MobCategory.CREATURE)
                    .sized(0.6F, 0.85F)
                    .eyeHeight(0.68F)
                    .passengerAttachments(0.8375F)
                    .clientTrackingRange(10)
                    .build("familiar_hound"));

    private CraftingEntities() {
    }

    /**
     * Empty on purpose: calling it loads the class so all seven types are queued.
     */
    public static void init() {
    }
}
