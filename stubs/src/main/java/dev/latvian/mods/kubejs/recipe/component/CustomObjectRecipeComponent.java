// Stand-in for KubeJS's CustomObjectRecipeComponent: a JSON object with named keys, each read and written by its own component.
package dev.latvian.mods.kubejs.recipe.component;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;

public record CustomObjectRecipeComponent(List<Key> keys) implements RecipeComponent<List<CustomObjectRecipeComponent.Value>> {
	public record Key(String name, RecipeComponent<?> component) {
	}

	public record Value(Key key, Object value) {
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<Value> wrap(RecipeScriptContext cx, Object from) {
		if (from instanceof JsonObject json) return fromJson(cx, json);
		if (!(from instanceof Map<?, ?> map)) throw new IllegalArgumentException("Expected an object with " + names() + ", got " + from);
		List<Value> out = new ArrayList<>();
		for (Key key : keys) {
			Object value = map.get(key.name());
			if (value == null) throw new IllegalArgumentException("Missing key '" + key.name() + "' in " + from);
			out.add(new Value(key, ((RecipeComponent<Object>) key.component()).wrap(cx, value)));
		}
		return out;
	}

	private List<String> names() {
		return keys.stream().map(Key::name).toList();
	}

	@Override
	@SuppressWarnings("unchecked")
	public JsonElement toJson(RecipeScriptContext cx, List<Value> value) {
		JsonObject json = new JsonObject();
		for (Value entry : value) json.add(entry.key().name(), ((RecipeComponent<Object>) entry.key().component()).toJson(cx, entry.value()));
		return json;
	}

	@Override
	public List<Value> fromJson(RecipeScriptContext cx, JsonElement json) {
		List<Value> out = new ArrayList<>();
		for (Key key : keys) {
			JsonElement element = json.getAsJsonObject().get(key.name());
			if (element == null) throw new IllegalArgumentException("Missing key '" + key.name() + "' in " + json);
			out.add(new Value(key, key.component().fromJson(cx, element)));
		}
		return out;
	}
}
