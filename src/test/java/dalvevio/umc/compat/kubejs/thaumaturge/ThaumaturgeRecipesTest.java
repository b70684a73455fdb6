/*
 * Runs recipe scripts through KubeJS's recipe event on a booted dedicated server and compares the
 * JSON each script produces with the expected recipe JSON. recipes runs one script and returns its
 * outputs in the order of the returned map, and the list comparisons rely on that order matching
 * the script's calls. The tests cover each thaumaturge recipe type, the two thaumaturge mappings,
 * the shorthand strings for aspects and research, and inputs that must be refused with
 * IllegalArgumentException.
 */
package dalvevio.umc.compat.kubejs.thaumaturge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import dev.latvian.mods.kubejs.plugin.KubeJSPlugins;
import dev.latvian.mods.kubejs.recipe.RecipesKubeEvent;

import net.neoforged.api.distmarker.Dist;
import standin.Launcher;

/** event.recipes.thaumaturge.* and the thaumaturge* mappings, run as a KubeJS recipe load runs them. */
class ThaumaturgeRecipesTest {
	@TempDir
	static Path gameDir;
	/**
	 * Shared by every test and built once in start.
	 */
	static KubeJSPlugins kube;

	@BeforeAll
	static void start() {
		// Set before booting so that the launcher's game directory is the temporary one.
		System.setProperty("umc.gamedir", gameDir.toString());
		kube = Launcher.boot(Dist.DEDICATED_SERVER).kubejs();
	}

	private static List<JsonElement> recipes(Consumer<RecipesKubeEvent> script) {
		// Copies the values into a list so that tests can index them. The order follows the map
		// returned by kube.recipes.
		return new ArrayList<>(kube.recipes(script).values());
	}

	private static JsonElement json(String text) {
		// Comparing parsed JsonElements ignores whitespace and the order of object keys, but array
		// order still counts.
		return JsonParser.parseString(text);
	}

	@Test
	void arcaneWorkbenchShapedWithCrystalsAndResearch() {
		// Worked example: "2x aer" becomes {"aspect":"thaumaturge:aer","amount":2}, because a bare
		// aspect gets the thaumaturge namespace. "basics@1" becomes entry thaumaturge:basics at
		// stage 1, the trailing 50 is written as vis, and the result stack gets count 1.
		List<JsonElement> out = recipes(event -> event.recipe("thaumaturge", "arcane_workbench_shaped", "minecraft:diamond", List.of("AA"),
				Map.of("A", "minecraft:gold_ingot"), 50).set("crystals", List.of("2x aer")).set("research", "basics@1"));
		assertEquals(json("""
				{"type":"thaumaturge:arcane_workbench_shaped","result":{"id":"minecraft:diamond","count":1},"pattern":["AA"],
				 "key":{"A":{"item":"minecraft:gold_ingot"}},"vis":50,"crystals":[{"aspect":"thaumaturge:aer","amount":2}],
				 "research":{"entry":"thaumaturge:basics","stage":1}}"""), out.getFirst());
	}

	@Test
	void everyOtherTypeAndTheMappings() {
		List<JsonElement> out = recipes(event -> {
			// No crystals are set here, yet the expected JSON below still holds an empty crystals
			// array.
			event.recipe("thaumaturge", "arcane_workbench_shapeless", "minecraft:diamond", List.of("minecraft:gold_ingot"), 10);
			// "aer" without a count is written with no amount key, while "3x mod:ignis" keeps its
			// own namespace and gets amount 3.
			event.recipe("thaumaturge", "crucible", "minecraft:diamond", "minecraft:gold_ingot", List.of("aer", "3x mod:ignis"));
			event.recipe("thaumaturge", "infusion", "minecraft:diamond", "minecraft:gold_ingot", List.of("minecraft:diamond"), List.of("aer"))
					.set("instability", 5);
			// Without a result argument the infusion JSON has no result key, and catalyst_patch is
			// passed through as given.
			event.recipe("thaumaturge", "infusion", "minecraft:gold_ingot", List.of("minecraft:diamond"), List.of("aer"))
					.set("catalyst_patch", Map.of("damage", 0));
			event.recipe("thaumaturge", "infusion_enchantment", "minecraft:sharpness", List.of("minecraft:diamond"), List.of("aer"), "minecraft:gold_ingot");
			event.recipe("thaumaturge", "runic_augment", List.of("minecraft:diamond"), "minecraft:gold_ingot", List.of("aer"), "minecraft:diamond");
			event.recipe("thaumaturge", "dust_trigger_simple", "minecraft:diamond", "minecraft:bookshelf");
			event.recipe("thaumaturge", "dust_trigger_tag", "minecraft:diamond", "minecraft:logs");
			event.recipe("thaumaturge", "dust_trigger_multiblock", "minecraft:diamond", "kubejs:altar");
			event.recipe("thaumaturge", "salis_mundus");
			event.recipe("thaumaturge", "label_filter");
			// Mappings produce the same JSON as the matching event.recipe call:
			// thaumaturgeArcaneShaped writes an arcane_workbench_shaped recipe and
			// thaumaturgeDustTrigger writes a dust_trigger_simple one.
			event.mapping("thaumaturgeArcaneShaped", "minecraft:diamond", List.of("A"), Map.of("A", "minecraft:gold_ingot"), 1);
			// A leading "!" becomes "negate":true, and the entry keeps the namespace it was given.
			event.mapping("thaumaturgeDustTrigger", "minecraft:diamond", "minecraft:bookshelf").set("research", "!thaumaturge:taint");
		});
		// Results are written as id plus count, while ingredients are written as an item object,
		// so both shapes are needed.
		String diamond = "{\"id\":\"minecraft:diamond\",\"count\":1}";
		String gold = "{\"item\":\"minecraft:gold_ingot\"}";
		List<JsonElement> expected = new ArrayList<>();
		Collections.addAll(expected, json("{\"type\":\"thaumaturge:arcane_workbench_shapeless\",\"result\":" + diamond
						+ ",\"ingredients\":[" + gold + "],\"vis\":10,\"crystals\":[]}"),
				json("{\"type\":\"thaumaturge:crucible\",\"result\":" + diamond + ",\"catalyst\":" + gold
						+ ",\"aspects\":[{\"aspect\":\"thaumaturge:aer\"},{\"aspect\":\"mod:ignis\",\"amount\":3}]}"),
				json("{\"type\":\"thaumaturge:infusion\",\"result\":" + diamond + ",\"catalyst\":" + gold
						+ ",\"components\":[{\"item\":\"minecraft:diamond\"}],\"aspects\":[{\"aspect\":\"thaumaturge:aer\"}],\"instability\":5}"),
				json("{\"type\":\"thaumaturge:infusion\",\"catalyst\":" + gold
						+ ",\"components\":[{\"item\":\"minecraft:diamond\"}],\"aspects\":[{\"aspect\":\"thaumaturge:aer\"}],\"catalyst_patch\":{\"damage\":0}}"),
				json("{\"type\":\"thaumaturge:infusion_enchantment\",\"enchantment\":\"minecraft:sharpness\",\"components\":[{\"item\":\"minecraft:diamond\"}],"
						+ "\"aspects\":[{\"aspect\":\"thaumaturge:aer\"}],\"display_catalyst\":" + gold + "}"),
				json("{\"type\":\"thaumaturge:runic_augment\",\"components\":[{\"item\":\"minecraft:diamond\"}],\"per_level\":" + gold
						+ ",\"aspects\":[{\"aspect\":\"thaumaturge:aer\"}],\"display_catalyst\":{\"item\":\"minecraft:diamond\"}}"),
				json("{\"type\":\"thaumaturge:dust_trigger_simple\",\"result\":" + diamond + ",\"target\":\"minecraft:bookshelf\"}"),
				json("{\"type\":\"thaumaturge:dust_trigger_tag\",\"result\":" + diamond + ",\"target_tag\":\"minecraft:logs\"}"),
				json("{\"type\":\"thaumaturge:dust_trigger_multiblock\",\"result\":" + diamond + ",\"blueprint\":\"kubejs:altar\"}"),
				json("{\"type\":\"thaumaturge:salis_mundus\"}"),
				json("{\"type\":\"thaumaturge:label_filter\"}"),
				json("{\"type\":\"thaumaturge:arcane_workbench_shaped\",\"result\":" + diamond + ",\"pattern\":[\"A\"],\"key\":{\"A\":" + gold
						+ "},\"vis\":1,\"crystals\":[]}"),
				json("{\"type\":\"thaumaturge:dust_trigger_simple\",\"result\":" + diamond
						+ ",\"target\":\"minecraft:bookshelf\",\"research\":{\"entry\":\"thaumaturge:taint\",\"negate\":true}}"));
		// Equal lists mean the same number of recipes in the same order as the calls above.
		assertEquals(expected, out);
	}

	@Test
	void aspectAndResearchStringsAreParsedAndBadOnesRefused() {
		List<JsonElement> out = recipes(event -> {
			// Spaces around the count, the "x" and the name are tolerated, so " 4 x  aer " gives
			// amount 4. The map form is accepted too, and its bare aspect also gets the
			// thaumaturge namespace.
			event.recipe("thaumaturge", "crucible", "minecraft:diamond", "minecraft:gold_ingot", List.of(" 4 x  aer ", Map.of("aspect", "ignis", "amount", 2)))
					.set("research", Map.of("entry", "mod:secret", "stage", 2));
			// "!alchemy/basics@3" traces to entry thaumaturge:alchemy/basics, stage 3, negate
			// true.
			event.recipe("thaumaturge", "crucible", "minecraft:diamond", "minecraft:gold_ingot", List.of("aer")).set("research", "!alchemy/basics@3");
		});
		assertEquals(json("[{\"aspect\":\"thaumaturge:aer\",\"amount\":4},{\"aspect\":\"thaumaturge:ignis\",\"amount\":2}]"),
				out.get(0).getAsJsonObject().get("aspects"));
		assertEquals(json("{\"entry\":\"mod:secret\",\"stage\":2}"), out.get(0).getAsJsonObject().get("research"));
		assertEquals(json("{\"entry\":\"thaumaturge:alchemy/basics\",\"stage\":3,\"negate\":true}"), out.get(1).getAsJsonObject().get("research"));

		// An aspect name containing spaces and punctuation is refused.
		assertThrows(IllegalArgumentException.class, () -> recipes(event ->
				event.recipe("thaumaturge", "crucible", "minecraft:diamond", "minecraft:gold_ingot", List.of("2x Not An Aspect!"))));
		// An amount of zero in the map form is refused.
		assertThrows(IllegalArgumentException.class, () -> recipes(event ->
				event.recipe("thaumaturge", "crucible", "minecraft:diamond", "minecraft:gold_ingot", List.of(Map.of("aspect", "aer", "amount", 0)))));
		// A list of seven crystals is refused, whereas the empty list earlier was accepted.
		assertThrows(IllegalArgumentException.class, () -> recipes(event ->
				event.recipe("thaumaturge", "arcane_workbench_shapeless", "minecraft:diamond", List.of("minecraft:gold_ingot"), 10)
						.set("crystals", List.of("aer", "aer", "aer", "aer", "aer", "aer", "aer"))));
		// A stage after "@" that is not a number is refused.
		assertThrows(IllegalArgumentException.class, () -> recipes(event ->
				event.recipe("thaumaturge", "crucible", "minecraft:diamond", "minecraft:gold_ingot", List.of("aer")).set("research", "basics@first")));
	}
}
