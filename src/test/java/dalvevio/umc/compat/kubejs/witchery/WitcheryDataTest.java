/*
 * Boots a dedicated server, attaches listeners to the four EnchantedEvents data events and runs
 * KubeJS data generation once, keeping the generated files by path for every test. The tests
 * compare single files with expected JSON for rites, circle shapes, altar power sources and
 * upgrades, and mutagens. A created entry lands under kubejs unless its id or tag names another
 * namespace. Disabling a rite writes an overriding file in that rite's own namespace. An
 * incomplete rite is dropped with an error on the server console, and bad weather or bad shape
 * rows throw directly from freshly built events.
 */
package dalvevio.umc.compat.kubejs.witchery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import dalvevio.umc.compat.kubejs.witchery.data.AltarKubeEvent;
import dalvevio.umc.compat.kubejs.witchery.data.MutagensKubeEvent;
import dalvevio.umc.compat.kubejs.witchery.data.RitesKubeEvent;
import dalvevio.umc.compat.kubejs.witchery.data.ShapesKubeEvent;
import dalvevio.umc.compat.kubejs.witchery.event.EnchantedEvents;
import dev.latvian.mods.kubejs.generator.KubeDataGenerator;
import dev.latvian.mods.kubejs.plugin.KubeJSPlugins;
import dev.latvian.mods.kubejs.script.ConsoleJS;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import standin.Launcher;

/** EnchantedEvents data events write Enchanted's data files when the server generates its data. */
class WitcheryDataTest {
	@TempDir
	static Path gameDir;
	/**
	 * Maps each generated path to its JSON; filled once in generate before any test runs.
	 */
	static Map<String, JsonElement> files;

	@BeforeAll
	static void generate() {
		System.setProperty("umc.gamedir", gameDir.toString());
		KubeJSPlugins kube = Launcher.boot(Dist.DEDICATED_SERVER).kubejs();
		EnchantedEvents.RITES.listen((RitesKubeEvent e) -> {
			// The bare chalk "ritual_chalk" gets the enchanted namespace and is keyed by
			// enchanted:small_circle. createItem becomes an enchanted:create_item factory holding
			// the diamond.
			e.create("gem").items(new ItemStack(Items.COAL)).smallCircle("ritual_chalk").power(1000).createItem(new ItemStack(Items.DIAMOND));
			// The disabled rite is written to data/enchanted/.../sky_wrath.json with a barrier
			// item, a sanctity factory and the single dimension umc:disabled_rite, as asserted
			// below.
			e.disable("sky_wrath");
			// night() is written as the time range [13000,23000], and skyWrath() sets the factory
			// type.
			e.create("storm").largeCircle("otherwhere_chalk").night().weather("thundering").dimension("overworld").skyWrath();
			// Only power is set, so this rite is not written and an error is logged, as
			// riteRequirementsAreEnforced checks.
			e.create("unfinished").power(5);
		});
		EnchantedEvents.SHAPES.listen((ShapesKubeEvent e) -> e.create("ring").rows("X_X", "___", "X_X"));
		EnchantedEvents.ALTAR.listen((AltarKubeEvent e) -> {
			// A bare block id gets the minecraft namespace, so beacon is written to
			// data/minecraft/enchanted/altar/block/beacon.json with power 1000 and limit 2000.
			e.block("beacon", 1000, 2000);
			// The tag "#c:ores" is written to data/c/enchanted/altar/tag/ores.json.
			e.tag("#c:ores", 50, 100);
			// The upgrade file has type enchanted:torch, and the power of 2 is written as 2.0.
			e.upgrade("echo").block("minecraft:bell").power(2).recharge(1.5).priority(1);
		});
		EnchantedEvents.MUTAGENS.listen((MutagensKubeEvent e) -> e.create("storm").mutation("minecraft:wither_rose", 5, "beef")
				.extremisMutation("minecraft:torchflower", 1, "minecraft:beef", "white_tulip"));
		// generateData fires the data events, so every listener must be registered before this
		// call.
		files = kube.generateData(generator -> {}).files();
	}

	private static JsonElement json(String text) {
		return JsonParser.parseString(text);
	}

	@Test
	void ritesAreWrittenAndDisabled() {
		assertEquals(json("""
				{"items":[{"id":"minecraft:coal","count":1}],"shapes":{"enchanted:small_circle":"enchanted:ritual_chalk"},"power":1000,
				 "factory":{"type":"enchanted:create_item","items":[{"id":"minecraft:diamond","count":1}]}}"""),
				files.get("data/kubejs/enchanted/circle_magic/rite/gem.json"));
		assertEquals(json("""
				{"items":[{"id":"minecraft:barrier","count":1}],"shapes":{"enchanted:small_circle":"enchanted:ritual_chalk"},
				 "dimensions":["umc:disabled_rite"],"factory":{"type":"enchanted:sanctity"}}"""),
				files.get("data/enchanted/enchanted/circle_magic/rite/sky_wrath.json"));
		assertEquals(json("""
				{"items":[],"shapes":{"enchanted:large_circle":"enchanted:otherwhere_chalk"},"weather":"thundering","time":[13000,23000],
				 "dimensions":["minecraft:overworld"],"factory":{"type":"enchanted:sky_wrath"}}"""),
				files.get("data/kubejs/enchanted/circle_magic/rite/storm.json"));
	}

	@Test
	void riteRequirementsAreEnforced() {
		assertFalse(files.containsKey("data/kubejs/enchanted/circle_magic/rite/unfinished.json"));
		// The error names both the event and the rite id.
		assertTrue(ConsoleJS.SERVER.errors.stream().anyMatch(e -> e.contains("EnchantedEvents.rites") && e.contains("kubejs:unfinished")));
		// A new generator per event keeps these failures away from the files generated in setup.
		RitesKubeEvent rites = new RitesKubeEvent(new KubeDataGenerator());
		assertThrows(IllegalArgumentException.class, () -> rites.create("x").weather("foggy"));
		ShapesKubeEvent shapes = new ShapesKubeEvent(new KubeDataGenerator());
		// A two-by-two shape is refused, as are rows of unequal length and a single row with no X.
		assertThrows(IllegalArgumentException.class, () -> shapes.create("even").rows("XX", "XX"));
		assertThrows(IllegalArgumentException.class, () -> shapes.create("ragged").rows("X", "XX", "X"));
		assertThrows(IllegalArgumentException.class, () -> shapes.create("hollow").rows("_"));
	}

	@Test
	void shapesAltarAndMutagensAreWritten() {
		assertEquals(json("[\"X_X\",\"___\",\"X_X\"]"), files.get("data/kubejs/enchanted/circle_magic/shape/ring.json"));
		assertEquals(json("{\"power\":1000,\"limit\":2000}"), files.get("data/minecraft/enchanted/altar/block/beacon.json"));
		assertEquals(json("{\"power\":50,\"limit\":100}"), files.get("data/c/enchanted/altar/tag/ores.json"));
		assertEquals(json("{\"type\":\"enchanted:torch\",\"block\":\"minecraft:bell\",\"power\":2.0,\"recharge\":1.5,\"priority\":1}"),
				files.get("data/kubejs/enchanted/altar/upgrade/echo.json"));
		assertEquals(json("""
				[{"result":"minecraft:wither_rose","extremis":false,"weight":5,"mutagens":["minecraft:beef"]},
				 {"result":"minecraft:torchflower","extremis":true,"weight":1,"mutagens":["minecraft:beef","minecraft:white_tulip"]}]"""),
				files.get("data/kubejs/enchanted/mutagens/storm.json"));
	}
}
