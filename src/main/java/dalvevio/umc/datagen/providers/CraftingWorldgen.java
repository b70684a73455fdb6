/*
 * Emits raw JSON for herb world generation and biome modifiers through UmcJsonSink, built with the
 * GuideJson helpers. patch writes a configured and a placed feature for each herb. features
 * attaches a placed feature to a biome tag, and spawns writes a spawn modifier for an entity. The
 * links are by name only: features refers to "umc:<patch name>", which must match a placed feature
 * written by patch.
 */
package dalvevio.umc.datagen.providers;

import com.google.gson.JsonObject;

import dalvevio.umc.crafting.registry.CraftingBiomeModifiers;
import dalvevio.umc.datagen.providers.guide.GuideJson;

public final class CraftingWorldgen {

    /**
     * Prefix for block, feature and entity ids written into the JSON.
     */
    private static final String NAMESPACE = "umc";

    private CraftingWorldgen() {}

    public static void json(UmcJsonSink out) {
        // Moonbloom makes 18 tries in 1 of 6 placement attempts, while mugwort makes 24 tries in 1
        // of 4.
        patch(out, "moonbloom_patch", "moonbloom", 18, 6);
        patch(out, "mugwort_patch", "mugwort", 24, 4);

        features(out, "moonbloom_forest", "#minecraft:is_forest", "moonbloom_patch");
        features(out, "moonbloom_taiga", "#minecraft:is_taiga", "moonbloom_patch");
        features(out, "mugwort_plains", "#c:is_plains", "mugwort_patch");
        features(out, "mugwort_swamp", "#c:is_swamp", "mugwort_patch");

        spawns(out, "spawn_toad", "#c:is_swamp", "toad");
        spawns(out, "spawn_owl", "#minecraft:is_forest", "owl");
        spawns(out, "spawn_raven_taiga", "#minecraft:is_taiga", "raven");
        spawns(out, "spawn_raven_plains", "#c:is_plains", "raven");
    }

    /** Scattered ground cover: a random patch of one herb on air blocks. */
    private static void patch(UmcJsonSink out, String name, String block, int tries, int chance) {
        // Built from the inside out: a block state, wrapped in a simple_state_provider, wrapped in
        // a simple_block feature config.
        JsonObject state = GuideJson.object("Name", NAMESPACE + ":" + block);
        JsonObject toPlace = GuideJson.object("type", "minecraft:simple_state_provider");
        GuideJson.with(toPlace, "state", state);
        JsonObject targetsConfig = GuideJson.object("to_place", toPlace);
        JsonObject targets = GuideJson.object("type", "minecraft:simple_block");
        GuideJson.with(targets, "config", targetsConfig);

        // Each try passes only where the target position is air, so a patch never overwrites an
        // existing block.
        JsonObject predicate = GuideJson.object("type", "minecraft:matching_blocks");
        GuideJson.with(predicate, "blocks", "minecraft:air");
        JsonObject flower = GuideJson.object("type", "minecraft:block_predicate_filter");
        GuideJson.with(flower, "predicate", predicate);

        // The random_patch config repeats the filtered feature "tries" times at offsets up to 6
        // blocks sideways and 2 vertically.
        JsonObject feature = GuideJson.object("feature", targets);
        GuideJson.with(feature, "placement", GuideJson.array(flower));
        JsonObject config = GuideJson.object("feature", feature);
        GuideJson.with(config, "tries", tries);
        GuideJson.with(config, "xz_spread", 6);
        GuideJson.with(config, "y_spread", 2);
        JsonObject configured = GuideJson.object("type", "minecraft:random_patch");
        GuideJson.with(configured, "config", config);
        // The configured feature and the placed feature below share the same name. The placed JSON
        // refers to it by "umc:" plus that name.
        out.data("worldgen/configured_feature/" + name, configured);

        // Placement runs in list order. The rarity filter keeps 1 in "chance" attempts, in_square
        // spreads x and z within the chunk, heightmap lifts the position to the MOTION_BLOCKING
        // surface, and biome checks the biome there.
        JsonObject rarity = GuideJson.object("type", "minecraft:rarity_filter");
        GuideJson.with(rarity, "chance", chance);
        JsonObject heightmap = GuideJson.object("type", "minecraft:heightmap");
        GuideJson.with(heightmap, "heightmap", "MOTION_BLOCKING");
        JsonObject placed = GuideJson.object("feature", NAMESPACE + ":" + name);
        GuideJson.with(placed, "placement",
                GuideJson.array(rarity, GuideJson.object("type", "minecraft:in_square"), heightmap,
                        GuideJson.object("type", "minecraft:biome")));
        out.data("worldgen/placed_feature/" + name, placed);
    }

    /**
     * The type is the id of the module's registered FEATURES modifier. "biomes" carries a
     * "#"-prefixed tag string, and the feature runs in the vegetal_decoration step.
     */
    private static void features(UmcJsonSink out, String name, String biomes, String feature) {
        JsonObject modifier = GuideJson.object("type",
                CraftingBiomeModifiers.FEATURES.getId().toString());
        GuideJson.with(modifier, "biomes", biomes);
        GuideJson.with(modifier, "features", NAMESPACE + ":" + feature);
        GuideJson.with(modifier, "step", "vegetal_decoration");
        out.data("neoforge/biome_modifier/" + name, modifier);
    }

    /**
     * Written with the module's SPAWNS modifier type. "entity_type" carries the prefixed id, e.g.
     * "umc:toad", while "species" carries the bare name "toad".
     */
    private static void spawns(UmcJsonSink out, String name, String biomes, String entity) {
        JsonObject modifier = GuideJson.object("type",
                CraftingBiomeModifiers.SPAWNS.getId().toString());
        GuideJson.with(modifier, "biomes", biomes);
        GuideJson.with(modifier, "entity_type", NAMESPACE + ":" + entity);
        GuideJson.with(modifier, "species", entity);
        out.data("neoforge/biome_modifier/" + name, modifier);
    }
}
