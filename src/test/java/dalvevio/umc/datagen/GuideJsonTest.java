/*
 * Builds a small object through GuideJson and compares its compact toString, which keeps keys in
 * the order they were added, so the expected text depends on that order. array accepts strings,
 * numbers, JSON elements and icons, and refuses any other object with IllegalArgumentException.
 * icon wraps an item id with a count of 1.
 */
package dalvevio.umc.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;

import dalvevio.umc.datagen.providers.guide.GuideJson;

/** GuideJson's forms: objects, values of each kind, arrays of strings, numbers and JSON, and item icons. */
class GuideJsonTest {
	@Test
	void buildsObjectsArraysAndIcons() {
		JsonObject json = GuideJson.object("type", "minecraft:random_patch");
		GuideJson.with(json, "tries", 18);
		GuideJson.with(json, "scale", 1.2);
		GuideJson.with(json, "config", GuideJson.object("feature", GuideJson.object()));
		GuideJson.with(json, "list", GuideJson.array("IB", 3, GuideJson.icon("umc:toad")));
		assertEquals("{\"type\":\"minecraft:random_patch\",\"tries\":18,\"scale\":1.2,\"config\":{\"feature\":{}},"
				+ "\"list\":[\"IB\",3,{\"id\":\"umc:toad\",\"count\":1}]}", json.toString());
		assertThrows(IllegalArgumentException.class, () -> GuideJson.array(new Object()));
	}
}
