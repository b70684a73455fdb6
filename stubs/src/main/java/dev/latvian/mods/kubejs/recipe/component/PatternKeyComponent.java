// Stand-in for KubeJS's pattern key component: {"A": value, ...}, one character per key.
package dev.latvian.mods.kubejs.recipe.component;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;
import dev.latvian.mods.kubejs.util.TinyMap;

public record PatternKeyComponent<T>(RecipeComponent<T> component) implements RecipeComponent<TinyMap<Character, T>> {
	@Override
	public TinyMap<Character, T> wrap(RecipeScriptContext cx, Object from) {
		if (from instanceof JsonObject json) return fromJson(cx, json);
		if (!(from instanceof Map<?, ?> map)) throw new IllegalArgumentException("Pattern key must be a map, got " + from);
		TinyMap<Character, T> out = new TinyMap<>();
		map.forEach((key, value) -> out.put(character(key), component.wrap(cx, value)));
		return out;
	}

	private static Character character(Object key) {
		String text = String.valueOf(key);
		if (text.length() != 1) throw new IllegalArgumentException("Pattern key '" + text + "' must be one character");
		return text.charAt(0);
	}

	@Override
	public boolean isEmpty(TinyMap<Character, T> value) {
		return value == null || value.isEmpty();
	}

	@Override
	public JsonElement toJson(RecipeScriptContext cx, TinyMap<Character, T> value) {
		JsonObject json = new JsonObject();
		value.forEach((key, entry) -> json.add(key.toString(), component.toJson(cx, entry)));
		return json;
	}

	@Override
	public TinyMap<Character, T> fromJson(RecipeScriptContext cx, JsonElement json) {
		TinyMap<Character, T> out = new TinyMap<>();
		json.getAsJsonObject().entrySet().forEach(entry -> out.put(character(entry.getKey()), component.fromJson(cx, entry.getValue())));
		return out;
	}
}
