// Stand-in for KubeJS's RecipeSchema: a recipe type's keys, its constructors (picked by argument count), factory, unique-id keys and post-processors.
package dev.latvian.mods.kubejs.recipe.schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import dev.latvian.mods.kubejs.recipe.RecipeKey;
import dev.latvian.mods.kubejs.recipe.schema.postprocessing.RecipePostProcessor;

public class RecipeSchema {
	public final List<RecipeKey<?>> keys;
	public final List<RecipeKey<?>> uniqueIds = new ArrayList<>();
	public final List<RecipePostProcessor> postProcessors = new ArrayList<>();
	public KubeRecipeFactory factory = KubeRecipeFactory.DEFAULT;
	private final Map<Integer, List<RecipeKey<?>>> constructors = new TreeMap<>();

	public RecipeSchema(RecipeKey<?>... keys) {
		this.keys = List.of(keys);
	}

	public RecipeSchema factory(KubeRecipeFactory factory) {
		this.factory = factory;
		return this;
	}

	public RecipeSchema constructor(RecipeKey<?>... keys) {
		if (constructors.putIfAbsent(keys.length, List.of(keys)) != null) {
			throw new IllegalStateException("Two constructors with " + keys.length + " arguments");
		}
		return this;
	}

	public RecipeSchema uniqueId(RecipeKey<?> key) {
		uniqueIds.add(key);
		return this;
	}

	public RecipeSchema postProcessor(RecipePostProcessor processor) {
		postProcessors.add(processor);
		return this;
	}

	/** The declared constructors; without any, one for each count from the last required key up to all keys, in key order. */
	public Map<Integer, List<RecipeKey<?>>> constructors() {
		if (!constructors.isEmpty()) return constructors;
		Map<Integer, List<RecipeKey<?>>> defaults = new TreeMap<>();
		int required = 0;
		for (int i = 0; i < keys.size(); i++) if (!keys.get(i).optional) required = i + 1;
		for (int count = required; count <= keys.size(); count++) defaults.put(count, keys.subList(0, count));
		return defaults;
	}
}
