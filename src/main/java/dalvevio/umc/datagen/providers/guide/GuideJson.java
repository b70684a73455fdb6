/*
 * Provides static helpers that build Gson objects and arrays for the generated guide data. The
 * object overloads create a fresh one-key JsonObject, and the with overloads add to an existing
 * object in place. array turns mixed values into a JsonArray, and icon combines the two kinds of
 * helper.
 */
package dalvevio.umc.datagen.providers.guide;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Small builders for the guide book, rite and worldgen JSON. */
public final class GuideJson {
	private GuideJson() {
	}

	public static JsonObject object() {
		return new JsonObject();
	}

	public static JsonObject object(String key, String value) {
		JsonObject object = new JsonObject();
		object.addProperty(key, value);
		return object;
	}

	public static JsonObject object(String key, JsonElement value) {
		JsonObject object = new JsonObject();
		object.add(key, value);
		return object;
	}

	public static void with(JsonObject object, String key, String value) {
		object.addProperty(key, value);
	}

	public static void with(JsonObject object, String key, int value) {
		object.addProperty(key, value);
	}

	public static void with(JsonObject object, String key, double value) {
		object.addProperty(key, value);
	}

	public static void with(JsonObject object, String key, JsonElement value) {
		object.add(key, value);
	}

	/** Strings and numbers become JSON primitives; JSON elements are added as they are. */
	public static JsonArray array(Object... values) {
		JsonArray array = new JsonArray();
		// Elements keep their order. A null, a Boolean or any other type reaches the throw, so the
		// whole call fails rather than skipping that value.
		for (Object value : values) {
			if (value instanceof JsonElement element) {
				array.add(element);
			} else if (value instanceof Number number) {
				array.add(number);
			} else if (value instanceof String string) {
				array.add(string);
			} else {
				throw new IllegalArgumentException("Not a JSON value: " + value);
			}
		}
		return array;
	}

	/** An item icon: {@code {"id": id, "count": 1}}. */
	public static JsonObject icon(String id) {
		// For example, icon("minecraft:stick") yields {"id":"minecraft:stick","count":1}.
		JsonObject icon = object("id", id);
		with(icon, "count", 1);
		return icon;
	}
}
