/*
 * Registers natural spawns for the creatures module as NeoForge biome modifiers during registry
 * bootstrap. Biome sets are resolved from tags, or from explicit biome keys for the gloomy group.
 * spawn then registers one AddSpawnsBiomeModifier per entity and biome set under the "umc"
 * namespace.
 */
package dalvevio.umc.datagen.providers;

import dalvevio.umc.creatures.registry.CreaturesEntities;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** The creatures mod's natural spawns, as biome modifiers. */
public final class CreaturesBiomeModifiers {

    private CreaturesBiomeModifiers() {}

    public static void bootstrap(BootstrapContext<BiomeModifier> ctx) {
        // Each getOrThrow below stops generation if a tag or a biome key is missing from the
        // lookup.
        HolderGetter<Biome> biomes = ctx.lookup(Registries.BIOME);

        HolderSet<Biome> forest = biomes.getOrThrow(BiomeTags.IS_FOREST);
        HolderSet<Biome> taiga = biomes.getOrThrow(BiomeTags.IS_TAIGA);
        HolderSet<Biome> nether = biomes.getOrThrow(BiomeTags.IS_NETHER);
        // No tag covers these gloomy biomes; vampires and ghosts share them.
        HolderSet<Biome> gloomy = HolderSet.direct(
                biomes.getOrThrow(Biomes.DARK_FOREST),
                biomes.getOrThrow(Biomes.SWAMP),
                biomes.getOrThrow(Biomes.MANGROVE_SWAMP));

        // The last three arguments are the spawn weight and the minimum and maximum group size.
        // Werewolves need two modifiers to cover forest and taiga. Imps have the highest weight,
        // 12, and groups of up to 3.
        spawn(ctx, "werewolf_forest", forest, CreaturesEntities.WEREWOLF.get(), 6, 1, 2);
        spawn(ctx, "werewolf_taiga", taiga, CreaturesEntities.WEREWOLF.get(), 6, 1, 2);
        spawn(ctx, "vampire_gloomy", gloomy, CreaturesEntities.VAMPIRE.get(), 5, 1, 1);
        spawn(ctx, "ghost_gloomy", gloomy, CreaturesEntities.GHOST.get(), 8, 1, 1);
        spawn(ctx, "imp_nether", nether, CreaturesEntities.IMP.get(), 12, 1, 3);
        spawn(ctx, "ent_forest", forest, CreaturesEntities.ENT.get(), 3, 1, 1);
    }

    private static void spawn(BootstrapContext<BiomeModifier> ctx, String name,
            HolderSet<Biome> biomes, EntityType<?> type, int weight, int min, int max) {
        // The name becomes the modifier's key, so each name must be unique. Registering the same
        // key twice fails.
        ResourceKey<BiomeModifier> key = ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS,
                ResourceLocation.fromNamespaceAndPath("umc", name));
        ctx.register(key, BiomeModifiers.AddSpawnsBiomeModifier.singleSpawn(biomes,
                new MobSpawnSettings.SpawnerData(type, weight, min, max)));
    }
}
