/*
 * Checks the crafting part's wild animals in two ways. First, spawn rules are queried through
 * SpawnPlacements on a grass block and a stone block. Second, biome modifiers are parsed from JSON
 * and applied to hand-built swamp and forest biomes. The biomes live in a private registry whose
 * tags are bound by hand in start, so a modifier's '#c:is_swamp' or '#minecraft:is_forest'
 * selector resolves against just these two entries. Each test flips a config switch with a text
 * edit and flips it back before it ends, because both tests share one game.
 */
package dalvevio.umc.crafting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import dalvevio.umc.crafting.registry.CraftingEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;

/** Job 8: the wild toads, owls and ravens, their spawn rules, and the biome modifiers that place them and the wild herbs. */
class WildAnimalsTest {
	/**
	 * Shared by both tests through the static game.
	 */
	@TempDir
	static Path gameDir;
	static CraftingGame game;
	/** Biomes are data in Minecraft: the two this test needs, with their tags as vanilla's and NeoForge's data give them. */
	static final MappedRegistry<Biome> BIOMES = new MappedRegistry<>(Registries.BIOME);
	/**
	 * These are the holders returned by registration, kept so that modifiers can be applied to
	 * each biome directly.
	 */
	static Holder<Biome> swamp, forest;

	@BeforeAll
	static void start() throws Exception {
		game = new CraftingGame(gameDir, Dist.DEDICATED_SERVER);
		// Registration gives each biome its key, and the tags bound next refer to those keys by
		// location.
		swamp = BIOMES.register(ResourceLocation.parse("minecraft:swamp"), new Biome());
		forest = BIOMES.register(ResourceLocation.parse("minecraft:forest"), new Biome());
		// Each tag holds exactly one biome, so the toad modifier can match only the swamp and the
		// moonbloom modifier only the forest.
		BIOMES.bindTag(TagKey.create(Registries.BIOME, ResourceLocation.parse("c:is_swamp")), List.of(ResourceLocation.parse("minecraft:swamp")));
		BIOMES.bindTag(TagKey.create(Registries.BIOME, ResourceLocation.parse("minecraft:is_forest")), List.of(ResourceLocation.parse("minecraft:forest")));
	}

	@Test
	void wildAnimalsHaveTheirAttributesAndSpawnOnGrassAsTheConfigAllows() throws Exception {
		// Covers all seven types, the three wild ones and the four familiars.
		for (EntityType<?> type : List.of(CraftingEntities.TOAD.get(), CraftingEntities.OWL.get(), CraftingEntities.RAVEN.get(),
				CraftingEntities.FAMILIAR_TOAD.get(), CraftingEntities.FAMILIAR_OWL.get(), CraftingEntities.FAMILIAR_RAVEN.get(),
				CraftingEntities.FAMILIAR_HOUND.get())) {
			assertTrue(DefaultAttributes.hasSupplier(type), type + " has attributes");
		}
		// The owl spawned at the origin takes its maximum health of 16 from those attributes.
		assertEquals(16.0F, game.spawn(CraftingEntities.OWL.get(), 0, 0, 0).getMaxHealth());

		BlockPos grass = new BlockPos(0, 1, 0), stone = new BlockPos(5, 1, 0);
		game.level.setBlockAndUpdate(grass.below(), Blocks.GRASS_BLOCK.defaultBlockState());
		game.level.setBlockAndUpdate(stone.below(), Blocks.STONE.defaultBlockState());
		// The position is the air block above the placed ground; grass under it allows the toad,
		// stone does not.
		assertTrue(spawns(CraftingEntities.TOAD.get(), grass));
		assertFalse(spawns(CraftingEntities.TOAD.get(), stone));
		// Switches spawning off; the owl check right after expects only the toad's rule to change.
		game.config("spawnEnabled = true", "spawnEnabled = false");
		assertFalse(spawns(CraftingEntities.TOAD.get(), grass), "the toad's spawning is off");
		assertTrue(spawns(CraftingEntities.OWL.get(), grass));
		// Turns spawning back on for the shared game.
		game.config("spawnEnabled = false", "spawnEnabled = true");
	}

	private static boolean spawns(EntityType<?> type, BlockPos pos) {
		// Asks the registered placement rule as natural spawning would, using the level's own
		// random source.
		return SpawnPlacements.checkSpawnRules(type, game.level, MobSpawnType.NATURAL, pos, game.level.random);
	}

	/** The modifier files as the mod's data writes them. */
	private static List<BiomeModifier> modifiers() {
		// The toad file gives only the selector, entity type and species; the weight and counts
		// asserted later are not in it. getOrThrow makes a file that fails to parse fail here.
		return List.of(
				"{\"type\": \"umc:config_spawns\", \"biomes\": \"#c:is_swamp\", \"entity_type\": \"umc:toad\", \"species\": \"toad\"}",
				"{\"type\": \"umc:config_features\", \"biomes\": \"#minecraft:is_forest\", \"features\": \"umc:moonbloom_patch\", \"step\": \"vegetal_decoration\"}")
				.stream().map(json -> BiomeModifier.DIRECT_CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(json)).getOrThrow()).toList();
	}

	@Test
	void biomeModifiersAddTheAnimalsAndHerbPatchesWhereTheirFilesSay() throws Exception {
		// Each call starts from a new ModifiableBiomeInfo and applies both modifiers, so each
		// biome shows only what its tags let in.
		ModifiableBiomeInfo.BiomeInfo inSwamp = new ModifiableBiomeInfo().applyBiomeModifications(swamp, modifiers());
		ModifiableBiomeInfo.BiomeInfo inForest = new ModifiableBiomeInfo().applyBiomeModifications(forest, modifiers());
		// getFirst throws on an empty list, so a swamp with no creature spawner fails at this
		// line.
		MobSpawnSettings.SpawnerData toads = inSwamp.mobSpawnSettings().getSpawner(MobCategory.CREATURE).getFirst();
		assertEquals(CraftingEntities.TOAD.get(), toads.type);
		// Weight 6, in groups of one to two toads.
		assertEquals(List.of(6, 1, 2), List.of(toads.getWeight(), toads.minCount, toads.maxCount));
		// The forest gets no creature spawner and the swamp gets no vegetal feature, so each
		// modifier kept to its own tag.
		assertTrue(inForest.mobSpawnSettings().getSpawner(MobCategory.CREATURE).isEmpty());
		assertTrue(inForest.generationSettings().getFeatures(GenerationStep.Decoration.VEGETAL_DECORATION).getFirst()
				.is(ResourceLocation.parse("umc:moonbloom_patch")));
		assertTrue(inSwamp.generationSettings().getFeatures(GenerationStep.Decoration.VEGETAL_DECORATION).isEmpty());

		// With wild plants off the forest gets no moonbloom patch, which shows the feature
		// modifier reads the config each time it is applied.
		game.config("wildPlants = true", "wildPlants = false");
		assertTrue(new ModifiableBiomeInfo().applyBiomeModifications(forest, modifiers()).generationSettings()
				.getFeatures(GenerationStep.Decoration.VEGETAL_DECORATION).isEmpty());
		// Turns wild plants back on.
		game.config("wildPlants = false", "wildPlants = true");
	}
}
