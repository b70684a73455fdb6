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

	/** A script value that must be an object (a map or a JSON object). */
	public static JsonObject objectOf(Context cx, Object value) {
		if (of(cx, value) instanceof JsonObject object) return object;
		throw new IllegalArgumentException("Not an object: " + value);
	}

	/** A JSON value as a script value: maps, lists, numbers, strings, booleans, null. */
	public static Object toObject(JsonElement json) {
		if (json == null || json.isJsonNull()) return null;
		if (json.isJsonObject()) {
			Map<String, Object> map = new java.util.LinkedHashMap<>();
			json.getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), toObject(e.getValue())));
			return map;
		}
		if (json.isJsonArray()) {
			java.util.List<Object> list = new java.util.ArrayList<>();
			json.getAsJsonArray().forEach(e -> list.add(toObject(e)));
			return list;
		}
		JsonPrimitive primitive = json.getAsJsonPrimitive();
		return primitive.isNumber() ? primitive.getAsNumber() : primitive.isBoolean() ? primitive.getAsBoolean() : primitive.getAsString();
	}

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
