// Stand-in for KubeJS's JsonUtils: turns script values (maps, lists, strings, numbers, booleans) into JSON.
package dev.latvian.mods.kubejs.util;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import dev.latvian.mods.rhino.Context;

public final class JsonUtils {
	private JsonUtils() {}

	public static JsonElement of(Context cx, Object value) {
		if (value == null) return JsonNull.INSTANCE;
		if (value instanceof JsonElement json) return json;
		if (value instanceof Number number) return new JsonPrimitive(number);
		if (value instanceof Boolean bool) return new JsonPrimitive(bool);
		if (value instanceof Map<?, ?> map) {
			JsonObject object = new JsonObject();
			map.forEach((key, entry) -> object.add(String.valueOf(key), of(cx, entry)));
			return object;
		}
		if (value instanceof Iterable<?> list) {
			JsonArray array = new JsonArray();
			list.forEach(entry -> array.add(of(cx, entry)));
			return array;
		}
		if (value instanceof Object[] list) return of(cx, java.util.Arrays.asList(list));
		return new JsonPrimitive(String.valueOf(value));
	}
}
