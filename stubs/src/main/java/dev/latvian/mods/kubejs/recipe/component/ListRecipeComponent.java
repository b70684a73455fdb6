// Stand-in for KubeJS's ListRecipeComponent: a list of another component's values within bounds; a single value counts as a list of one.
package dev.latvian.mods.kubejs.recipe.component;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;
import dev.latvian.mods.kubejs.util.IntBounds;

public record ListRecipeComponent<T>(RecipeComponent<T> component, boolean canWriteSelf, boolean conditional, IntBounds bounds,
		Optional<?> filter) implements RecipeComponent<List<T>> {
	public static <T> ListRecipeComponent<T> create(RecipeComponent<T> component, boolean canWriteSelf, boolean conditional, IntBounds bounds,
			Optional<?> filter) {
		return new ListRecipeComponent<>(component, canWriteSelf, conditional, bounds, filter);
	}

	public ListRecipeComponent<T> withBounds(IntBounds bounds) {
		return new ListRecipeComponent<>(component, canWriteSelf, conditional, bounds, filter);
	}

	@Override
	public List<T> wrap(RecipeScriptContext cx, Object from) {
		Iterable<?> values = from instanceof Iterable<?> list ? list : from instanceof Object[] array ? List.of(array) : List.of(from);
		List<T> out = new ArrayList<>();
		for (Object value : values) out.add(component.wrap(cx, value));
		return checked(out);
	}

	private List<T> checked(List<T> list) {
		if (!bounds.contains(list.size())) {
			throw new IllegalArgumentException("List of " + list.size() + " is out of bounds [" + bounds.min() + ", " + bounds.max() + "]");
		}
		return list;
	}

	@Override
	public boolean isEmpty(List<T> value) {
		return value == null || value.isEmpty();
	}

	@Override
	public void buildUniqueId(UniqueIdBuilder builder, List<T> value) {
		if (!value.isEmpty()) component.buildUniqueId(builder, value.getFirst());
	}

	@Override
	public JsonElement toJson(RecipeScriptContext cx, List<T> value) {
		if (canWriteSelf && value.size() == 1) return component.toJson(cx, value.getFirst());
		JsonArray array = new JsonArray();
		value.forEach(element -> array.add(component.toJson(cx, element)));
		return array;
	}

	@Override
	public List<T> fromJson(RecipeScriptContext cx, JsonElement json) {
		List<T> out = new ArrayList<>();
		if (json.isJsonArray()) json.getAsJsonArray().forEach(element -> out.add(component.fromJson(cx, element)));
		else out.add(component.fromJson(cx, json));
		return checked(out);
	}
}
