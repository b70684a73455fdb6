// Stand-in for KubeJS's RecipeNamespace: the recipe types of one namespace (what scripts reach as event.recipes.<namespace>).
package dev.latvian.mods.kubejs.recipe.schema;

import java.util.LinkedHashMap;
import java.util.Map;

public class RecipeNamespace {
	public final String name;
	public final Map<String, RecipeSchema> types = new LinkedHashMap<>();

	public RecipeNamespace(String name) {
		this.name = name;
	}

	public RecipeNamespace register(String id, RecipeSchema schema) {
		types.put(id, schema);
		return this;
	}

	/** A type without keys (a special recipe). */
	public RecipeNamespace special(String id) {
		return register(id, new RecipeSchema());
	}
}
