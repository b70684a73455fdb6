/*
 * Runs recipe scripts for the enchanted namespace on a booted dedicated server and compares the
 * JSON they produce, in script order, with the expected recipes. It also tests the hex colour
 * component directly. Scripts use camelCase keys such as cookColour and finalColor, while the
 * output uses snake_case keys holding six-digit hex strings. Bad colours and incomplete recipes
 * fail with IllegalArgumentException, and a bad recipe colour's message names the recipe type and
 * key.
 */
package dalvevio.umc.compat.kubejs.witchery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import dalvevio.umc.compat.kubejs.witchery.component.HexColourComponent;
import dev.latvian.mods.kubejs.plugin.KubeJSPlugins;
import dev.latvian.mods.kubejs.recipe.RecipesKubeEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.neoforged.api.distmarker.Dist;
import standin.Launcher;

/** Recipes under the enchanted namespace, as a ServerEvents.recipes script makes them. */
class WitcheryRecipesTest {
	@TempDir
	static Path gameDir;
	static KubeJSPlugins kube;

	@BeforeAll
	static void start() {
		System.setProperty("umc.gamedir", gameDir.toString());
		kube = Launcher.boot(Dist.DEDICATED_SERVER).kubejs();
	}

	private static List<JsonElement> recipes(Consumer<RecipesKubeEvent> script) {
		return new ArrayList<>(kube.recipes(script).values());
	}

	private static JsonElement json(String text) {
		return JsonParser.parseString(text);
	}

	@Test
	void kettleWheelDistillingByproductAndTheMappings() {
		List<JsonElement> out = recipes(event -> {
			event.recipe("enchanted", "kettle", "minecraft:diamond", List.of("minecraft:coal", "minecraft:glowstone_dust"))
					.set("power", 500).set("cookColour", "#4CAF50");
			event.recipe("enchanted", "wheel", "minecraft:diamond", List.of("minecraft:coal", "minecraft:coal", "minecraft:coal"));
			// distilling takes lists for both results and ingredients.
			event.recipe("enchanted", "distilling", List.of("minecraft:diamond"), List.of("minecraft:coal")).set("power", 100);
			// byproduct takes the result first; its single ingredient is written as an item
			// object.
			event.recipe("enchanted", "byproduct", "minecraft:coal", "minecraft:diamond");
			// The number 0xFF112233 is written as final_colour "112233", with the top byte
			// dropped. enchantedKettle produces an enchanted:kettle recipe.
			event.mapping("enchantedKettle", "minecraft:coal", List.of("minecraft:diamond")).set("finalColor", (double) 0xFF112233L);
			// enchantedSpinning produces an enchanted:wheel recipe.
			event.mapping("enchantedSpinning", "minecraft:coal", List.of("minecraft:diamond", "minecraft:diamond", "minecraft:diamond"));
		});
		String diamond = "{\"id\":\"minecraft:diamond\",\"count\":1}", coal = "{\"id\":\"minecraft:coal\",\"count\":1}";
		assertEquals(List.of(
				json("{\"type\":\"enchanted:kettle\",\"result\":" + diamond + ",\"ingredients\":[" + coal
						+ ",{\"id\":\"minecraft:glowstone_dust\",\"count\":1}],\"power\":500,\"cook_colour\":\"4CAF50\"}"),
				json("{\"type\":\"enchanted:wheel\",\"result\":" + diamond + ",\"ingredients\":[" + coal + "," + coal + "," + coal + "]}"),
				json("{\"type\":\"enchanted:distilling\",\"results\":[" + diamond + "],\"ingredients\":[" + coal + "],\"power\":100}"),
				json("{\"type\":\"enchanted:byproduct\",\"result\":" + coal + ",\"ingredient\":{\"item\":\"minecraft:diamond\"}}"),
				json("{\"type\":\"enchanted:kettle\",\"result\":" + coal + ",\"ingredients\":[" + diamond + "],\"final_colour\":\"112233\"}"),
				json("{\"type\":\"enchanted:wheel\",\"result\":" + coal + ",\"ingredients\":[" + diamond + "," + diamond + "," + diamond + "]}")), out);
	}

	@Test
	void hexColoursAreReadInEachFormAndABadOneIsRefused() {
		assertEquals(0x4CAF50, HexColourComponent.parse("#4CAF50"));
		assertEquals(0x4CAF50, HexColourComponent.parse("4caf50"));
		// The 0x prefix and the FF top byte are dropped, giving the same 0x4CAF50.
		assertEquals(0x4CAF50, HexColourComponent.parse("0xFF4CAF50"));
		// encode pads to six upper-case digits, so 10 becomes 00000A.
		assertEquals("00000A", HexColourComponent.encode(10));
		// The codec returns an error result rather than throwing.
		assertEquals("Color hexadecimal no valido: #XYZ", HexColourComponent.HEX_CODEC.parse(JsonOps.INSTANCE, json("\"#XYZ\""))
				.error().orElseThrow().message());
		// Through a script, the number-parse failure is wrapped with the recipe type and the
		// snake_case key.
		assertEquals("Recipe enchanted:kettle, key 'cook_colour': For input string: \"nope\" under radix 16",
				assertThrows(IllegalArgumentException.class, () -> recipes(event -> event.recipe("enchanted", "kettle", "minecraft:diamond",
						List.of("minecraft:coal")).set("cookColour", "#nope"))).getMessage());
		// A wheel with one ingredient is refused, while the wheel above with three was accepted.
		assertThrows(IllegalArgumentException.class, () -> recipes(event -> event.recipe("enchanted", "wheel", "minecraft:diamond",
				List.of("minecraft:coal"))));
	}
}
