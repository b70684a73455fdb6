/*
 * Runs ThaumaturgeEvents listeners through KubeJS data generation and checks the written JSON
 * files by path. It also checks that invalid entries are reported in ConsoleJS.SERVER.errors and
 * are not written. One launcher is booted for the class against a temporary game directory. Each
 * test first clears every handler in the group and the error list, because generate only adds
 * listeners, and any left over would run again and add files and errors.
 */
package dalvevio.umc.compat.kubejs.thaumaturge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import dalvevio.umc.compat.kubejs.thaumaturge.data.AspectsKubeEvent;
import dalvevio.umc.compat.kubejs.thaumaturge.data.BlueprintsKubeEvent;
import dalvevio.umc.compat.kubejs.thaumaturge.data.RawDataKubeEvent;
import dalvevio.umc.compat.kubejs.thaumaturge.data.ResearchKubeEvent;
import dalvevio.umc.compat.kubejs.thaumaturge.data.ScansKubeEvent;
import dalvevio.umc.compat.kubejs.thaumaturge.event.ThaumaturgeEvents;
import dev.latvian.mods.kubejs.event.EventHandler;
import dev.latvian.mods.kubejs.event.KubeEvent;
import dev.latvian.mods.kubejs.plugin.KubeJSPlugins;
import dev.latvian.mods.kubejs.script.ConsoleJS;
import dev.latvian.mods.rhino.Context;

import net.neoforged.api.distmarker.Dist;
import standin.Launcher;

/** ThaumaturgeEvents.research / aspects / scans / blueprints / data, run as a KubeJS data load runs them. */
class ThaumaturgeDataTest {
	/**
	 * Static so that one temporary directory serves the single boot and every test;
	 * rawDataAddAndModify writes its base file under mods/ inside it.
	 */
	@TempDir
	static Path gameDir;
	static KubeJSPlugins kube;

	@BeforeAll
	static void start() {
		// Points umc.gamedir and umc.modfiles at the temporary directory; both are set before the
		// boot call below.
		System.setProperty("umc.gamedir", gameDir.toString());
		System.setProperty("umc.modfiles", gameDir.resolve("mods").toString());
		kube = Launcher.boot(Dist.DEDICATED_SERVER).kubejs();
	}

	@BeforeEach
	void newScripts() {
		// Without this, listeners from an earlier test would write their files again, and the
		// error counts would add up across tests.
		ThaumaturgeEvents.GROUP.getHandlers().values().forEach(EventHandler::clear);
		ConsoleJS.SERVER.errors.clear();
	}

	/**
	 * Adds the script as another listener on the handler, then runs data generation with an empty
	 * generator callback and returns every file written, keyed by path.
	 */
	private static <E extends KubeEvent> Map<String, JsonElement> generate(EventHandler handler, Consumer<E> script) {
		handler.listen(script);
		return kube.generateData(generator -> {}).files();
	}

	/**
	 * Expected text is parsed so that comparison is between JSON trees, not strings.
	 */
	private static JsonElement json(String text) {
		return JsonParser.parseString(text);
	}

	@Test
	void researchEntryAndCategoryAreWritten() {
		// Short ids get the thaumaturge namespace: alchemy becomes thaumaturge:alchemy, and
		// "~basics@1" becomes "~thaumaturge:basics@1", keeping the ~ prefix and @1 suffix.
		// position(2, 3) is written as column 2, row 3.
		Map<String, JsonElement> files = generate(ThaumaturgeEvents.RESEARCH, (ResearchKubeEvent event) -> {
			event.create("my_entry").category("alchemy").name("research.my_entry").position(2, 3)
					.parent("~basics@1").stage(stage -> stage.text("research.my_entry.1").requiredKnowledge("theory", "alchemy", 2));
			// The icon path gets kubejs: while the background gets thaumaturge:, and formula
			// defaults to an empty list.
			event.createCategory("my_category").icon("textures/icon.png").background("textures/bg.png");
		});
		assertEquals(json("""
				{"category":"thaumaturge:alchemy","name":"research.my_entry","column":2,"row":3,"parents":["~thaumaturge:basics@1"],
				 "stages":[{"text":"research.my_entry.1","required_knowledge":[{"type":"theory","category":"thaumaturge:alchemy","amount":2}]}]}"""),
				files.get("data/kubejs/thaumaturge/research_entry/my_entry.json"));
		assertEquals(json("""
				{"icon":"kubejs:textures/icon.png","background":"thaumaturge:textures/bg.png","formula":[]}"""),
				files.get("data/kubejs/thaumaturge/research_category/my_category.json"));
	}

	@Test
	void researchMissingARequiredFieldIsReportedAndNotWritten() {
		// Three invalid entries, each missing something: a name, any stage, or a background. None
		// is written, one error is logged for each, and the first error names the full id.
		Map<String, JsonElement> files = generate(ThaumaturgeEvents.RESEARCH, (ResearchKubeEvent event) -> {
			event.create("no_name").category("alchemy").position(0, 0).stage(stage -> stage.text("t"));
			event.create("no_stage").category("alchemy").name("n").position(0, 0);
			event.createCategory("no_background").icon("i");
		});
		assertTrue(files.isEmpty(), files.keySet().toString());
		assertEquals(3, ConsoleJS.SERVER.errors.size(), ConsoleJS.SERVER.errors.toString());
		assertTrue(ConsoleJS.SERVER.errors.getFirst().contains("kubejs:thaumaturge/research_entry/no_name"));
	}

	@Test
	void aspectsAndTheirDataMaps() {
		Map<String, JsonElement> files = generate(ThaumaturgeEvents.ASPECTS, (AspectsKubeEvent event) -> {
			// 0xFFAA00 is written as decimal 16755200, and the short component names get the
			// thaumaturge namespace.
			event.create("lux2").color(0xFFAA00).components("aer", "ignis");
			// "2x arbor" gives amount 2 and bare "aer" gives amount 1; removeItem fills the map's
			// remove list.
			event.item("minecraft:stick", "2x arbor", "aer").removeItem("#minecraft:logs");
			// The bare entity "zombie" is written as minecraft:zombie.
			event.entity("zombie", "3x exanimis");
			// Biome entries list only aspect ids, with no amounts.
			event.biome("#minecraft:is_forest", "arbor");
		});
		assertEquals(json("""
				{"tag":"lux2","color":16755200,"components":["thaumaturge:aer","thaumaturge:ignis"]}"""),
				files.get("data/kubejs/thaumaturge/aspect/lux2.json"));
		assertEquals(json("""
				{"values":{"minecraft:stick":[{"aspect":"thaumaturge:arbor","amount":2},{"aspect":"thaumaturge:aer","amount":1}]},
				 "remove":["#minecraft:logs"]}"""), files.get("data/thaumaturge/data_maps/item/base_aspects.json"));
		assertEquals(json("""
				{"values":{"minecraft:zombie":[{"aspect":"thaumaturge:exanimis","amount":3}]}}"""),
				files.get("data/thaumaturge/data_maps/entity_type/entity_aspects.json"));
		assertEquals(json("""
				{"values":{"#minecraft:is_forest":["thaumaturge:arbor"]}}"""),
				files.get("data/thaumaturge/data_maps/worldgen/biome/biome_aspects.json"));
	}

	@Test
	void scansAndBlueprints() {
		// The scan's key takes the kubejs namespace from its id, logs.
		Map<String, JsonElement> files = generate(ThaumaturgeEvents.SCANS, (ScansKubeEvent event) -> event.create("logs").blocks("#minecraft:logs"));
		assertEquals(json("""
				{"blocks":"#minecraft:logs","key":"kubejs:logs"}"""), files.get("data/kubejs/thaumaturge/scan/logs.json"));

		files = generate(ThaumaturgeEvents.BLUEPRINTS, (BlueprintsKubeEvent event) -> {
			// Sizes come from the layers: row width 4 gives x_size, two layers give y_size, and
			// three rows give z_size. A key given only a source gets target keep; B gets stone as
			// source and air as target.
			event.create("altar").layer("ABBA", "BAAB", "AAAA").layer("A  A", "    ", "    ").blockKey("A", "#minecraft:logs").blockKey("B", "stone", "minecraft:air");
			// "ragged" has rows of widths 2 and 1, and "unkeyed" uses C without a key; each is
			// refused with one error, which makes the count of 2 below.
			event.create("ragged").layer("AA", "A").keepKey("A", "stone");
			event.create("unkeyed").layer("AC").keepKey("A", "stone");
		});
		assertEquals(json("""
				{"keys":{"A":{"source":{"type":"tag","tag":"minecraft:logs"},"target":{"type":"keep"}},
				         "B":{"source":{"type":"block","block":"minecraft:stone"},"target":{"type":"block","block":"minecraft:air"}}},
				 "pattern":[["ABBA","BAAB","AAAA"],["A  A","    ","    "]],"x_size":4,"y_size":2,"z_size":3}"""),
				files.get("data/kubejs/thaumaturge/blueprint/altar.json"));
		assertFalse(files.containsKey("data/kubejs/thaumaturge/blueprint/ragged.json"), "rows of different widths are refused");
		assertFalse(files.containsKey("data/kubejs/thaumaturge/blueprint/unkeyed.json"), "a symbol without a key is refused");
		assertEquals(2, ConsoleJS.SERVER.errors.size(), ConsoleJS.SERVER.errors.toString());
		// Resets listeners and errors in mid-test; otherwise the blueprints listener above would
		// run again with the next one.
		newScripts();
		// An unknown block id is reported by name, and nothing is written.
		files = generate(ThaumaturgeEvents.BLUEPRINTS, (BlueprintsKubeEvent event) -> event.create("bad").blockKey("A", "minecraft:no_such_block"));
		assertTrue(files.isEmpty());
		assertTrue(ConsoleJS.SERVER.errors.getFirst().contains("minecraft:no_such_block"), ConsoleJS.SERVER.errors.toString());
	}

	@Test
	void rawDataAddAndModify() throws Exception {
		// Writes an existing research entry under the mods directory; the modify step below reads
		// it as its base.
		Path basics = gameDir.resolve("mods/thaumaturge/data/thaumaturge/thaumaturge/research_entry/basics.json");
		Files.createDirectories(basics.getParent());
		Files.writeString(basics, "{\"category\":\"thaumaturge:basics\",\"row\":0,\"meta\":[\"hidden\"]}");
		Context cx = new Context();
		Map<String, JsonElement> files = generate(ThaumaturgeEvents.DATA, (RawDataKubeEvent event) -> {
			// add writes the map as given, under the kubejs namespace, in a folder named after the
			// type id's path.
			event.add(cx, "thaumaturge:pech_trade", "my_trade", Map.of("weight", 3));
			// The modified file keeps its source namespace path; row changes from 0 to 5, meta is
			// dropped and category is kept.
			event.modify("research_entry", "basics").set(cx, "row", 5).remove("meta");
		});
		assertEquals(json("{\"weight\":3}"), files.get("data/kubejs/thaumaturge/pech_trade/my_trade.json"));
		assertEquals(json("{\"category\":\"thaumaturge:basics\",\"row\":5}"), files.get("data/thaumaturge/thaumaturge/research_entry/basics.json"));
	}
}
