/*
 * Holds the four familiar species. register adds each one to Enchanted's registry, pairing the
 * entity to convert with the familiar entity it becomes and a copier. It then fills a map from
 * species id to config, which species() and all() read. The map stays empty until register has
 * run, so lookups made earlier find nothing. Only the hound carries state across; the other three
 * pass a copier that does nothing.
 */
package dalvevio.umc.crafting.familiar;

import java.util.LinkedHashMap;
import java.util.Map;

import dalvevio.umc.crafting.config.CraftingConfig;
import dalvevio.umc.crafting.config.SpeciesConfig;
import dalvevio.umc.crafting.entity.familiar.FamiliarHound;
import dalvevio.umc.crafting.registry.CraftingEntities;

import net.favouriteless.enchanted.api.familiars.FamiliarType;
import net.favouriteless.enchanted.common.enchanted.familiars.EFamiliarTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Wolf;

/**
 * Registers the UMC familiar species into Enchanted&rsquo;s familiar registry and maps each to its
 * species config.
 */
public final class FamiliarTypes {

    public static final ResourceLocation TOAD_ID = id("toad");
    public static final ResourceLocation OWL_ID = id("owl");
    public static final ResourceLocation RAVEN_ID = id("raven");
    public static final ResourceLocation HOUND_ID = id("hound");

    /**
     * LinkedHashMap keeps insertion order, so iterating all() yields toad, owl, raven, hound.
     */
    private static final Map<ResourceLocation, SpeciesConfig> SPECIES = new LinkedHashMap<>();
    /**
     * Read and set only inside the synchronized register, so a second call returns at once instead
     * of registering the ids again.
     */
    private static boolean registered;

    private FamiliarTypes() {}

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("umc", path);
    }

    /**
     * Registers every species with Enchanted and records its config. Guarded to run only once.
     */
    public static synchronized void register() {
        if (registered) return;
        registered = true;
        EFamiliarTypes.register(TOAD_ID, new UmcFamiliarType<>(TOAD_ID,
                CraftingEntities.TOAD, CraftingEntities.FAMILIAR_TOAD, (from, to) -> {}));
        EFamiliarTypes.register(OWL_ID, new UmcFamiliarType<>(OWL_ID,
                CraftingEntities.OWL, CraftingEntities.FAMILIAR_OWL, (from, to) -> {}));
        EFamiliarTypes.register(RAVEN_ID, new UmcFamiliarType<>(RAVEN_ID,
                CraftingEntities.RAVEN, CraftingEntities.FAMILIAR_RAVEN, (from, to) -> {}));
        EFamiliarTypes.register(HOUND_ID, new UmcFamiliarType<>(HOUND_ID,
                () -> EntityType.WOLF, CraftingEntities.FAMILIAR_HOUND, FamiliarTypes::copyWolf));

        SPECIES.put(TOAD_ID, CraftingConfig.TOAD);
        SPECIES.put(OWL_ID, CraftingConfig.OWL);
        SPECIES.put(RAVEN_ID, CraftingConfig.RAVEN);
        SPECIES.put(HOUND_ID, CraftingConfig.HOUND);
    }

    /**
     * Returns null for a type whose id is not one of the four, or when register has not yet run.
     */
    public static SpeciesConfig species(FamiliarType<?, ?> type) {
        return SPECIES.get(type.getId());
    }

    public static Map<ResourceLocation, SpeciesConfig> all() {
        // Returns the map itself rather than a copy, so callers see entries added later, and any
        // change they make alters the lookup table.
        return SPECIES;
    }

    /** Carries the wolf&rsquo;s collar colour across and sets the black variant (see {@link FamiliarHound}). */
    private static void copyWolf(Wolf from, FamiliarHound familiar) {
        // Builds a small NBT tag and feeds it through readAdditionalSaveData, so the entity's own
        // load path sets the collar colour and variant.
        CompoundTag tag = new CompoundTag();
        // The collar colour is stored as its numeric id in a single byte.
        tag.putByte("CollarColor", (byte) from.getCollarColor().getId());
        tag.putString("variant", "minecraft:black");
        familiar.readAdditionalSaveData(tag);
    }
}
