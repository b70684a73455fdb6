/*
 * Registers the entity types for the five creatures and the two servant kinds with the umc entity
 * register. Each type is built lazily from a constructor reference, a mob category, a hitbox and a
 * tracking range. The builders run only when the registry event fires, so these holders stay
 * unbound until then and must not be read earlier. The spawn eggs in the items class point at
 * these holders.
 */
package dalvevio.umc.creatures.registry;

import dalvevio.umc.creatures.entity.EntEntity;
import dalvevio.umc.creatures.entity.GhostEntity;
import dalvevio.umc.creatures.entity.ImpEntity;
import dalvevio.umc.creatures.entity.UndeadServantEntity;
import dalvevio.umc.creatures.entity.VampireEntity;
import dalvevio.umc.creatures.entity.WerewolfEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;

/** Entity types for the creatures and their servants. */
public final class CreaturesEntities {

    /**
     * Eye height 1.85 is set by hand because the builder default of 0.85 of the height would give
     * 2.1 × 0.85 = 1.785; tracking range 10 is in chunks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<WerewolfEntity>> WEREWOLF =
            CreaturesRegistry.ENTITY_TYPES.register("werewolf", () -> EntityType.Builder
                    .of(WerewolfEntity::new, MobCategory.MONSTER)
                    .sized(0.7F, 2.1F)      // werewolf form hitbox
                    .eyeHeight(1.85F)
                    .clientTrackingRange(10)
                    .build("werewolf"));

    public static final DeferredHolder<EntityType<?>, EntityType<VampireEntity>> VAMPIRE =
            CreaturesRegistry.ENTITY_TYPES.register("vampire", () -> EntityType.Builder
                    .of(VampireEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .clientTrackingRange(10)
                    .build("vampire"));

    public static final DeferredHolder<EntityType<?>, EntityType<GhostEntity>> GHOST =
            CreaturesRegistry.ENTITY_TYPES.register("ghost", () -> EntityType.Builder
                    .of(GhostEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.8F)
                    .clientTrackingRange(10)
                    .build("ghost"));

    /**
     * fireImmune keeps the imp from taking fire and lava damage.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ImpEntity>> IMP =
            CreaturesRegistry.ENTITY_TYPES.register("imp", () -> EntityType.Builder
                    .of(ImpEntity::new, MobCategory.MONSTER)
                    .sized(0.5F, 0.9F)
                    .fireImmune()
                    .clientTrackingRange(10)
                    .build("imp"));

    /**
     * The ent alone uses CREATURE, so natural spawning counts it against the passive-mob cap
     * rather than the monster cap. Its eye height of 3.1 replaces the default 3.6 × 0.85 = 3.06.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<EntEntity>> ENT =
            CreaturesRegistry.ENTITY_TYPES.register("ent", () -> EntityType.Builder
                    .of(EntEntity::new, MobCategory.CREATURE)
                    .sized(1.4F, 3.6F)
                    .eyeHeight(3.1F)
                    .clientTrackingRange(10)
                    .build("ent"));

    /** Zombie and skeleton servants share one entity class. */
    public static final DeferredHolder<EntityType<?>, EntityType<UndeadServantEntity>> ZOMBIE_SERVANT =
            CreaturesRegistry.ENTITY_TYPES.register("zombie_servant", () -> EntityType.Builder
                    .of(UndeadServantEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .clientTrackingRange(8)
                    .build("zombie_servant"));

    /**
     * Uses the same constructor as the zombie servant, which receives whichever type spawned it.
     * The two types differ here only in name and in a height of 1.99 against 1.95. Both are
     * tracked within 8 chunks, not the 10 used by the creatures.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<UndeadServantEntity>> SKELETON_SERVANT =
            CreaturesRegistry.ENTITY_TYPES.register("skeleton_servant", () -> EntityType.Builder
                    .of(UndeadServantEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.99F)
                    .clientTrackingRange(8)
                    .build("skeleton_servant"));

    private CreaturesEntities() {}

    /** Forces class-init so the registrations exist. */
    static void init() {}
}
