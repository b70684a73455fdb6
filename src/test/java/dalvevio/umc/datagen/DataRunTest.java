/*
 * Runs the Launcher once in data mode, writing generated files under the temp out directory, then
 * spot-checks one generated file of each kind by parsing it as JSON. The game directory is passed
 * through the umc.gamedir system property, which must be set before the Launcher starts. All reads
 * go through json, so an absent output file fails with an IOException and a wrong shape with a
 * Gson exception rather than an assertion message. The tests only read, so their order doesn't
 * matter.
 */
package dalvevio.umc.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import standin.Launcher;

/** Jobs 1 to 6: the Launcher's data mode writes the mod's assets and data, one file of each kind checked. */
class DataRunTest {
	@TempDir
	static Path dir;

	@BeforeAll
	static void run() {
		// Set before main because the game directory is needed when the Launcher starts; game and
		// out sit side by side under the same temp dir.
		System.setProperty("umc.gamedir", dir.resolve("game").toString());
		// The first argument picks data mode and the second is the output root that every json
		// path below is relative to.
		Launcher.main(new String[] {"data", dir.resolve("out").toString()});
	}

	private static JsonObject json(String path) throws IOException {
		// Reads the whole file and expects an object at the top; a top-level array would throw.
		return JsonParser.parseString(Files.readString(dir.resolve("out").resolve(path))).getAsJsonObject();
	}

	@Test
	void languageFilesHoldEveryProvidersKeysInEachLocale() throws IOException {
		// Each language file is a flat object mapping translation keys to strings.
		assertEquals("Silver Sword", json("assets/umc/lang/en_us.json").get("item.umc.silver_sword").getAsString());
		assertEquals("Ultimate Mod Compats", json("assets/umc/lang/en_us.json").get("itemGroup.umc.main").getAsString());
		assertEquals("Espada de plata", json("assets/umc/lang/es_ar.json").get("item.umc.silver_sword").getAsString());
		// The two other Spanish locales share the same dream catcher name.
		for (String locale : new String[] {"es_es", "es_mx"}) {
			assertEquals("Atrapasueños", json("assets/umc/lang/" + locale + ".json").get("block.umc.dream_catcher").getAsString());
		}
	}

	@Test
	void blockStatesAndModels() throws IOException {
		JsonObject wormwood = json("assets/umc/blockstates/wormwood.json").getAsJsonObject("variants");
		// Blockstate variants are keyed by property value, so age=3 maps to the stage-3 model.
		assertEquals("umc:block/wormwood_stage3", wormwood.getAsJsonObject("age=3").get("model").getAsString());
		assertEquals("minecraft:block/crop", json("assets/umc/models/block/wormwood_stage0.json").get("parent").getAsString());
		// A flat item model names its texture in layer0, while a block item takes its block model
		// as parent.
		assertEquals("umc:item/silver_ingot", json("assets/umc/models/item/silver_ingot.json").getAsJsonObject("textures").get("layer0").getAsString());
		assertEquals("umc:block/spirit_log", json("assets/umc/models/item/spirit_log.json").get("parent").getAsString());
	}

	@Test
	void recipesWithTheirAdvancementsEnchantedRecipesAndCropEssences() throws IOException {
		JsonObject sword = json("data/umc/recipe/silver_sword.json");
		assertEquals("minecraft:crafting_shaped", sword.get("type").getAsString());
		// key maps each pattern letter to an ingredient; S is the silver ingot.
		assertEquals("umc:silver_ingot", sword.getAsJsonObject("key").getAsJsonObject("S").get("item").getAsString());
		// The advancement that unlocks the recipe checks for owning a silver ingot.
		assertTrue(json("data/umc/advancement/recipes/combat/silver_sword.json").getAsJsonObject("criteria").has("has_silver_ingot"));
		assertEquals("enchanted:kettle", json("data/umc/recipe/kettle/wormwood_tincture.json").get("type").getAsString());
		assertEquals("enchanted:wheel", json("data/umc/recipe/spinning/moonthread.json").get("type").getAsString());
		assertEquals(2, json("data/umc/recipe/distilling/moondew.json").getAsJsonArray("results").size());
		// Essence recipes carry NeoForge load conditions, so they load only when those conditions
		// hold.
		assertTrue(json("data/umc/recipe/mystical/essence/andesite_alloy.json").getAsJsonArray("neoforge:conditions").size() > 0);
		// The third argument is the message shown on failure.
		assertEquals("extendedae:entro_crystal", json("data/umc/recipe/mystical/essence/entro.json").getAsJsonObject("result").get("id").getAsString(),
				"a compressed block's essence gives back the base item");
	}

	@Test
	void tagsAndLootTables() throws IOException {
		assertEquals("umc:silver_sword", json("data/umc/tags/item/silver_weapons.json").getAsJsonArray("values").get(0).getAsString());
		assertEquals("umc:wooden_stake", json("data/umc/tags/item/stakes.json").getAsJsonArray("values").get(0).getAsString());
		assertEquals("umc:werewolf", json("data/umc/tags/entity_type/werewolves.json").getAsJsonArray("values").get(0).getAsString());
		// Tags written under the minecraft namespace merge with the game's own; the whole array is
		// searched as text since other entries may come first.
		assertTrue(json("data/minecraft/tags/block/mineable/pickaxe.json").getAsJsonArray("values").toString().contains("umc:spirit_stone"));
		assertTrue(json("data/enchanted/tags/item/armors.json").getAsJsonArray("values").toString().contains("umc:witch_hat"));
		assertEquals("minecraft:block", json("data/umc/loot_table/blocks/spirit_stone.json").get("type").getAsString());
		// The werewolf's loot table has four pools, each rolled on its own.
		assertEquals(4, json("data/umc/loot_table/entities/werewolf.json").getAsJsonArray("pools").size());
	}

	@Test
	void datapackRegistriesOneFilePerKey() throws IOException {
		// Each datapack registry entry is written to its own file, named by its key's path under
		// the registry's folder.
		JsonObject modifier = json("data/umc/neoforge/biome_modifier/werewolf_forest.json");
		assertEquals("neoforge:add_spawns", modifier.get("type").getAsString());
		assertEquals("#minecraft:is_forest", modifier.get("biomes").getAsString());
		assertEquals(13000, json("data/umc/dimension_type/spirit_world.json").get("fixed_time").getAsInt());
		assertEquals("umc:spirit_stone", json("data/umc/worldgen/noise_settings/spirit_world.json").getAsJsonObject("default_block").get("Name").getAsString());
		assertEquals("minecraft:tree", json("data/umc/worldgen/configured_feature/spirit_tree.json").get("type").getAsString());
		assertEquals("umc:spirit_world", json("data/umc/dimension/spirit_world.json").get("type").getAsString());
		// features holds one list per generation step; index 9 is vegetal decoration, whose first
		// entry must be the sparse spirit trees.
		assertEquals("umc:spirit_trees_sparse", json("data/umc/worldgen/biome/spirit_meadow.json").getAsJsonArray("features").get(9).getAsJsonArray().get(0).getAsString());
	}

	@Test
	void rawJsonFiles() throws IOException {
		// The rite's factory type names the curse factory.
		assertEquals("enchanted:inflict_curse", json("data/enchanted/enchanted/circle_magic/rite/pact_of_the_moon.json").getAsJsonObject("factory").get("type").getAsString());
		assertEquals(8, json("data/umc/enchanted/altar/block/moonbloom.json").get("power").getAsInt());
		assertTrue(json("assets/umc/sounds.json").size() > 0);
		// The guide category file must exist in each of the four locales.
		for (String locale : new String[] {"en_us", "es_ar", "es_mx", "es_es"}) {
			assertTrue(json("assets/umc/modopedia/books/guide/" + locale + "/categories/spirit.json").has("title"));
		}
		assertEquals("minecraft:random_patch", json("data/umc/worldgen/configured_feature/moonbloom_patch.json").get("type").getAsString());
		// Files are also written into another mod's namespace, here a crop model for that mod.
		assertEquals("mysticalagriculture:block/mystical_resource_crop_7", json("assets/mysticalagriculture/models/block/andesite_alloy_crop.json").get("parent").getAsString());
	}
}
