/*
 * Builds the Spirit World dimension as registry entries for the data generator, one static
 * bootstrap method per registry. The entries reference each other by key in a chain: configured
 * features are wrapped by placed features, placed features are listed in biomes, biomes and the
 * noise settings feed the chunk generator, and the level stem pairs that generator with the
 * dimension type. Each later step resolves earlier keys with getOrThrow, so every referenced key
 * must be registered by one of these methods, or the registry build fails.
 */
package dalvevio.umc.datagen.providers;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.OptionalLong;

import dalvevio.umc.spirit.registry.SpiritBlocks;
import dalvevio.umc.spirit.registry.SpiritEntities;
import dalvevio.umc.spirit.registry.SpiritWorld;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.AmbientAdditionsSettings;
import net.minecraft.world.level.biome.AmbientMoodSettings;
import net.minecraft.world.level.biome.AmbientParticleSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.minecraft.world.level.levelgen.DensityFunctions;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.NoiseRouter;
import net.minecraft.world.level.levelgen.NoiseSettings;
import net.minecraft.world.level.levelgen.Noises;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

/** The Spirit World's worldgen artifacts, expressed in code and emitted by the data
 *  generator - configured/placed features, the three biomes, the dimension type
 *  and the noise chunk generator. */
public final class SpiritWorldGen {

    /**
     * Private, so the class serves only as a holder of static bootstrap methods.
     */
    private SpiritWorldGen() {}

    /**
     * Registers one tree and two single-block patches. The trunk placer gives a base of 5 logs
     * plus up to 3 plus up to 1, so trunks are 5 to 9 tall. Foliage is a blob of radius 2 and
     * height 3, the block under the trunk is set to spirit soil, and vines are skipped.
     */
    public static void configuredFeatures(BootstrapContext<ConfiguredFeature<?, ?>> ctx) {
        ctx.register(SpiritWorld.CONFIGURED_TREE, new ConfiguredFeature<>(Feature.TREE,
                new TreeConfiguration.TreeConfigurationBuilder(
                        BlockStateProvider.simple(SpiritBlocks.SPIRIT_LOG.get()),
                        new StraightTrunkPlacer(5, 3, 1),
                        BlockStateProvider.simple(SpiritBlocks.SPIRIT_LEAVES.get()),
                        new BlobFoliagePlacer(ConstantInt.of(2), ConstantInt.of(0), 3),
                        new TwoLayersFeatureSize(1, 0, 1))
                        .dirt(BlockStateProvider.simple(SpiritBlocks.SPIRIT_SOIL.get()))
                        .ignoreVines().build()));
        // Grass makes 32 attempts per patch and bloom makes 12. Both go through patch, so a
        // position is only filled if it is empty.
        ctx.register(SpiritWorld.CONFIGURED_GRASS, new ConfiguredFeature<>(Feature.RANDOM_PATCH,
                patch(32, SpiritBlocks.SPIRIT_GRASS.get().defaultBlockState())));
        ctx.register(SpiritWorld.CONFIGURED_BLOOM, new ConfiguredFeature<>(Feature.RANDOM_PATCH,
                patch(12, SpiritBlocks.SPIRIT_BLOOM.get().defaultBlockState())));
    }

    /**
     * Wraps a single-block feature in the library's simple random patch, which makes the given
     * number of attempts around the origin. onlyWhenEmpty filters each attempt, so an occupied
     * position is skipped rather than overwritten.
     */
    private static RandomPatchConfiguration patch(int tries, BlockState state) {
        return FeatureUtils.simpleRandomPatchConfiguration(tries,
                PlacementUtils.onlyWhenEmpty(Feature.SIMPLE_BLOCK,
                        new SimpleBlockConfiguration(BlockStateProvider.simple(state))));
    }

    public static void placedFeatures(BootstrapContext<PlacedFeature> ctx) {
        // These keys must match the ones registered in configuredFeatures, or the lookup fails.
        HolderGetter<ConfiguredFeature<?, ?>> configured = ctx.lookup(Registries.CONFIGURED_FEATURE);
        Holder<ConfiguredFeature<?, ?>> tree =
                configured.getOrThrow(SpiritWorld.CONFIGURED_TREE);
        Holder<ConfiguredFeature<?, ?>> grass =
                configured.getOrThrow(SpiritWorld.CONFIGURED_GRASS);
        Holder<ConfiguredFeature<?, ?>> bloom =
                configured.getOrThrow(SpiritWorld.CONFIGURED_BLOOM);
        // Requires spirit soil one block below the candidate, so trees only take root on the
        // dimension's own soil.
        var onSoil = BlockPredicateFilter.forPredicate(BlockPredicate.matchesBlocks(
                new BlockPos(0, -1, 0), SpiritBlocks.SPIRIT_SOIL.get()));
        var onSquare = InSquarePlacement.spread();

        // Modifier order matters. The count decides how many candidates there are, spread scatters
        // them across the chunk, the heightmap lifts each one to the surface, and only then does
        // onSoil test the block beneath it. Here the base count is 0 with a 10% chance of 1 extra,
        // so a chunk gets either 0 or 1 tree attempt.
        ctx.register(SpiritWorld.TREES_SPARSE, placed(tree,
                PlacementUtils.countExtra(0, 0.1F, 1), onSquare,
                PlacementUtils.HEIGHTMAP, onSoil, BiomeFilter.biome()));
        // Base 5 with a 20% chance of 2 more, so a chunk gets 5 or 7 tree attempts.
        ctx.register(SpiritWorld.TREES_DENSE, placed(tree,
                PlacementUtils.countExtra(5, 0.2F, 2), onSquare,
                PlacementUtils.HEIGHTMAP, onSoil, BiomeFilter.biome()));
        // Grass has no soil check, so its patches can sit on any surface. The count is a fixed 2
        // patches per chunk, or 5 for the dense variant below.
        ctx.register(SpiritWorld.GRASS, placed(grass,
                CountPlacement.of(2), onSquare, PlacementUtils.HEIGHTMAP, BiomeFilter.biome()));
        ctx.register(SpiritWorld.GRASS_DENSE, placed(grass,
                CountPlacement.of(5), onSquare, PlacementUtils.HEIGHTMAP, BiomeFilter.biome()));
        // Rarity filters whole chunks: on average one chunk in 3 gets a bloom patch, or one in 8
        // for the rare variant.
        ctx.register(SpiritWorld.BLOOM, placed(bloom,
                RarityFilter.onAverageOnceEvery(3), onSquare, PlacementUtils.HEIGHTMAP,
                BiomeFilter.biome()));
        ctx.register(SpiritWorld.BLOOM_RARE, placed(bloom,
                RarityFilter.onAverageOnceEvery(8), onSquare, PlacementUtils.HEIGHTMAP,
                BiomeFilter.biome()));
    }

    /**
     * The list keeps the order of the arguments, and that is the order in which the modifiers run.
     */
    private static PlacedFeature placed(Holder<ConfiguredFeature<?, ?>> feature,
                                        PlacementModifier... modifiers) {
        return new PlacedFeature(feature, List.of(modifiers));
    }

    /**
     * Arguments are the fog, sky, water and water-fog colours as RGB hex, then the nightmare spawn
     * weight, then the vegetation keys. Whisper Barrens gets no trees or grass, only rare blooms,
     * and it has the highest nightmare weight of the three.
     */
    public static void biomes(BootstrapContext<Biome> ctx) {
        HolderGetter<PlacedFeature> placed = ctx.lookup(Registries.PLACED_FEATURE);
        HolderGetter<ConfiguredWorldCarver<?>> carvers =
                ctx.lookup(Registries.CONFIGURED_CARVER);
        ctx.register(SpiritWorld.SPIRIT_MEADOW, biome(placed, carvers,
                0xB9E7F5, 0x8CC8E0, 0x6FC4F0, 0x244E7A, 8,
                SpiritWorld.TREES_SPARSE, SpiritWorld.GRASS_DENSE, SpiritWorld.BLOOM));
        ctx.register(SpiritWorld.SPIRIT_WOODS, biome(placed, carvers,
                0xA9B5F0, 0x7F8CD8, 0x7F9CF0, 0x2A3A8A, 10,
                SpiritWorld.TREES_DENSE, SpiritWorld.GRASS, SpiritWorld.BLOOM_RARE));
        ctx.register(SpiritWorld.WHISPER_BARRENS, biome(placed, carvers,
                0xD0D4F0, 0xA8B0D8, 0x9CC0E8, 0x3A4A7A, 12,
                SpiritWorld.BLOOM_RARE));
    }

    /**
     * Shared biome recipe: only the colours, nightmare weight and vegetation differ.
     * Precipitation, temperature, particles and soul-sand-valley sounds are the same for all
     * three. Passing no vegetation keys yields a biome with no added features.
     */
    @SafeVarargs
    private static Biome biome(
            HolderGetter<PlacedFeature> placed,
            HolderGetter<ConfiguredWorldCarver<?>> carvers,
            int fog, int sky, int water, int waterFog, int nightmares,
            ResourceKey<PlacedFeature>... vegetation) {
        var generation = new BiomeGenerationSettings.Builder(placed, carvers);
        // Each key is added to vegetal decoration in argument order, which is the order in which
        // they generate within that step.
        for (ResourceKey<PlacedFeature> feature : vegetation) {
            generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION,
                    placed.getOrThrow(feature));
        }
        var mobs = new MobSpawnSettings.Builder();
        // Nightmares are the only monster entry, and they spawn in groups of 1 to 2 at the given
        // weight.
        mobs.addSpawn(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(
                SpiritEntities.NIGHTMARE.get(), nightmares, 1, 2));
        // The mood sound uses a tick delay of 6000, a block search extent of 8 and a position
        // offset of 2.0. The additions sound has a 0.0111 chance per tick.
        var effects = new BiomeSpecialEffects.Builder()
                .fogColor(fog).skyColor(sky)
                .waterColor(water).waterFogColor(waterFog)
                .ambientParticle(new AmbientParticleSettings(ParticleTypes.SOUL, 0.004F))
                .ambientLoopSound(SoundEvents.AMBIENT_SOUL_SAND_VALLEY_LOOP)
                .ambientMoodSound(new AmbientMoodSettings(
                        SoundEvents.AMBIENT_SOUL_SAND_VALLEY_MOOD, 6000, 8, 2.0))
                .ambientAdditionsSound(new AmbientAdditionsSettings(
                        SoundEvents.AMBIENT_SOUL_SAND_VALLEY_ADDITIONS, 0.0111))
                .build();
        // Every biome has precipitation off and the same fixed temperature and downfall.
        return new Biome.BiomeBuilder()
                .hasPrecipitation(false)
                .temperature(0.5F).downfall(0.0F)
                .specialEffects(effects)
                .mobSpawnSettings(mobs.build())
                .generationSettings(generation.build())
                .build();
    }

    /**
     * The min y of 0 and height of 256 match NoiseSettings.create in noiseSettings, whose range
     * must fit inside these bounds. Monster settings: not piglin-safe, no raids, a spawn light
     * test drawn from 0 to 7, and a block light limit of 0.
     */
    public static void dimensionTypes(BootstrapContext<DimensionType> ctx) {
        ctx.register(SpiritWorld.TYPE, new DimensionType(
                OptionalLong.of(13000L),         // fixed time of day
                true,                            // skylight
                false, false, false, 1.0,        // no ceiling, not ultra-warm, not natural, coordinate scale
                false, false,                    // beds and respawn anchors don't work
                0, 256, 256,                     // min y, height, logical height
                BlockTags.INFINIBURN_OVERWORLD,
                SpiritWorld.ID,
                0.2F,                            // ambient light
                new DimensionType.MonsterSettings(false, false, UniformInt.of(0, 7), 0)));
    }

    /**
     * Builds the terrain density, the temperature noise for choosing biomes, and the surface rules
     * that lay soil over stone.
     */
    public static void noiseSettings(BootstrapContext<NoiseGeneratorSettings> ctx) {
        HolderGetter<NormalNoise.NoiseParameters> noises = ctx.lookup(Registries.NOISE);
        // A y scale of 0 makes this noise vary only horizontally, so it raises or lowers whole
        // columns. The cave noise varies along all three axes.
        DensityFunction surface = DensityFunctions.noise(
                noises.getOrThrow(Noises.SURFACE), 0.6D, 0.0D);
        DensityFunction caves = DensityFunctions.noise(
                noises.getOrThrow(Noises.CAVE_CHEESE), 1.5D, 1.5D);
        // Terrain density: a gradient falling from 1.5 at y=0 to -1.5 at y=128,
        // roughened by the surface and cave-cheese noises.
        DensityFunction gradient = DensityFunctions.yClampedGradient(0, 128, 1.5D, -1.5D);
        // Positive density means solid. At y=64 the gradient is 0, so a point is stone exactly
        // when 0.5 times the surface noise plus 0.3 times the cave noise is positive. Near y=0 the
        // gradient of 1.5 pushes strongly toward solid, and near y=128 the -1.5 pushes toward air.
        // Interpolated smooths values between noise cells.
        DensityFunction terrain = DensityFunctions.interpolated(DensityFunctions.add(gradient,
                DensityFunctions.add(
                        DensityFunctions.mul(DensityFunctions.constant(0.5D), surface),
                        DensityFunctions.mul(DensityFunctions.constant(0.3D), caves))));
        DensityFunction zero = DensityFunctions.zero();
        // Only temperature, vegetation and the two density slots hold functions. Terrain fills
        // both the initial and the final density, and the fluid, continent, erosion, depth, ridge
        // and ore vein slots are zero. With those climate inputs at zero, the biome source
        // effectively chooses by temperature alone.
        NoiseRouter router = new NoiseRouter(
                zero, zero, zero, zero,
                DensityFunctions.noise(noises.getOrThrow(Noises.TEMPERATURE), 3.0D, 0.0D),
                DensityFunctions.noise(noises.getOrThrow(Noises.VEGETATION), 2.5D, 0.0D),
                zero, zero, zero, zero,
                terrain, terrain,
                zero, zero, zero);
        // Rules are tried in order and the first match wins. Bedrock fades in from the bottom up
        // to five blocks above it, then floor blocks and the blocks just under them become spirit
        // soil. Everything else keeps the default spirit stone.
        var floor = SurfaceRules.state(SpiritBlocks.SPIRIT_SOIL.get().defaultBlockState());
        SurfaceRules.RuleSource rules = SurfaceRules.sequence(
                SurfaceRules.ifTrue(SurfaceRules.verticalGradient("bedrock_floor",
                        VerticalAnchor.bottom(),
                        VerticalAnchor.aboveBottom(5)),
                        SurfaceRules.state(Blocks.BEDROCK.defaultBlockState())),
                SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, floor),
                SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, floor));
        // Noise sizes of 1 and 2 give cells 4 blocks wide and 8 tall. The four flags leave mob
        // generation on and turn aquifers, ore veins and the legacy random source off. With
        // aquifers off, open space below sea level 34 fills with the default water.
        ctx.register(SpiritWorld.NOISE, new NoiseGeneratorSettings(
                NoiseSettings.create(0, 256, 1, 2),
                SpiritBlocks.SPIRIT_STONE.get().defaultBlockState(),
                Blocks.WATER.defaultBlockState(),
                router, rules,
                List.of(),  // no spawn targets
                34,         // sea level
                false, false, false, false));
    }

    /**
     * Ties the dimension type to a noise chunk generator whose biome source picks among the three
     * biomes.
     */
    public static void levelStems(BootstrapContext<LevelStem> ctx) {
        HolderGetter<DimensionType> types = ctx.lookup(Registries.DIMENSION_TYPE);
        HolderGetter<Biome> biomes =
                ctx.lookup(Registries.BIOME);
        HolderGetter<NoiseGeneratorSettings> settings = ctx.lookup(Registries.NOISE_SETTINGS);
        // Biomes split by temperature band only: Whisper Barrens cold, Spirit Meadow
        // in the middle, Spirit Woods warm.
        MultiNoiseBiomeSource grid = MultiNoiseBiomeSource.createFromList(
                new Climate.ParameterList<>(List.of(
                        Pair.of(point(-2.0F, -0.25F),
                                biomes.getOrThrow(SpiritWorld.WHISPER_BARRENS)),
                        Pair.of(point(-0.25F, 0.25F),
                                biomes.getOrThrow(SpiritWorld.SPIRIT_MEADOW)),
                        Pair.of(point(0.25F, 2.0F),
                                biomes.getOrThrow(SpiritWorld.SPIRIT_WOODS)))));
        // A column that samples temperature 0.1 falls in the middle band and gets Spirit Meadow,
        // and 0.3 gets Spirit Woods. The bands meet at -0.25 and 0.25 and together cover -2 to 2,
        // so every temperature in that range maps to a biome.
        ctx.register(SpiritWorld.STEM, new LevelStem(
                types.getOrThrow(SpiritWorld.TYPE),
                new NoiseBasedChunkGenerator(grid, settings.getOrThrow(SpiritWorld.NOISE))));
    }

    /** A parameter box over the given temperature band, with every other climate
     *  parameter spanning the full range. */
    private static Climate.ParameterPoint point(
            float temperatureMin, float temperatureMax) {
        // The span of -2 to 2 means humidity, continentalness, erosion, depth and weirdness never
        // exclude a point. The trailing 0 offset gives no biome a preference.
        Climate.Parameter any =
                Climate.Parameter.span(-2.0F, 2.0F);
        return new Climate.ParameterPoint(
                Climate.Parameter.span(temperatureMin, temperatureMax),
                any, any, any, any, any, 0L);
    }
}
