/*
 * Central table of namespaced identifiers for the spirit dimension and its world-generation
 * content. The keys only name registry entries and create nothing; resolving one against the
 * matching registry gives the actual level, dimension type, noise settings, biome or feature. id()
 * is also the helper the payloads and effects use to build their own namespaced names.
 */
package dalvevio.umc.spirit.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class SpiritWorld {
    /**
     * One path serves as the level, level stem, dimension type and noise settings key; these do
     * not clash because each key is scoped to its own registry.
     */
    public static final ResourceLocation ID = id("spirit_world");
    public static final ResourceKey<Level> LEVEL = ResourceKey.create(Registries.DIMENSION, ID);
    public static final ResourceKey<LevelStem> STEM = ResourceKey.create(Registries.LEVEL_STEM, ID);
    public static final ResourceKey<DimensionType> TYPE = ResourceKey.create(Registries.DIMENSION_TYPE, ID);
    public static final ResourceKey<NoiseGeneratorSettings> NOISE = ResourceKey.create(Registries.NOISE_SETTINGS, ID);
    public static final ResourceKey<Biome> SPIRIT_MEADOW = biome("spirit_meadow");
    public static final ResourceKey<Biome> SPIRIT_WOODS = biome("spirit_woods");
    public static final ResourceKey<Biome> WHISPER_BARRENS = biome("whisper_barrens");
    /**
     * CONFIGURED_GRASS and GRASS share the path spirit_grass_patch, as do CONFIGURED_BLOOM and
     * BLOOM. They stay distinct because one is a configured-feature key and the other a
     * placed-feature key.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> CONFIGURED_TREE = configured("spirit_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CONFIGURED_GRASS = configured("spirit_grass_patch");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CONFIGURED_BLOOM = configured("spirit_bloom_patch");
    public static final ResourceKey<PlacedFeature> TREES_SPARSE = placed("spirit_trees_sparse");
    public static final ResourceKey<PlacedFeature> TREES_DENSE = placed("spirit_trees_dense");
    public static final ResourceKey<PlacedFeature> GRASS = placed("spirit_grass_patch");
    public static final ResourceKey<PlacedFeature> GRASS_DENSE = placed("spirit_grass_patch_dense");
    public static final ResourceKey<PlacedFeature> BLOOM = placed("spirit_bloom_patch");
    public static final ResourceKey<PlacedFeature> BLOOM_RARE = placed("spirit_bloom_patch_rare");

    private SpiritWorld() {
    }

    /**
     * Builds a location in the umc namespace; for example, id("cycle_infusion") gives
     * umc:cycle_infusion. fromNamespaceAndPath throws when the path has characters not allowed in
     * resource paths.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("umc", path);
    }

    /**
     * These helpers each bind a name to one registry; for example, biome("spirit_meadow") gives
     * the biome-registry key for umc:spirit_meadow.
     */
    private static ResourceKey<Biome> biome(String name) {
        return ResourceKey.create(Registries.BIOME, id(name));
    }

    private static ResourceKey<ConfiguredFeature<?, ?>> configured(String name) {
        return ResourceKey.create(Registries.CONFIGURED_FEATURE, id(name));
    }

    private static ResourceKey<PlacedFeature> placed(String name) {
        return ResourceKey.create(Registries.PLACED_FEATURE, id(name));
    }
}
