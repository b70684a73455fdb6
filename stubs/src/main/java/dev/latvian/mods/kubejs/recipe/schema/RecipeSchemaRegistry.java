// Stand-in for KubeJS's schema registry: namespaces by name.
package dev.latvian.mods.kubejs.recipe.schema;

import java.util.LinkedHashMap;
import java.util.Map;

public class RecipeSchemaRegistry {
	public final Map<String, RecipeNamespace> namespaces = new LinkedHashMap<>();

	public RecipeNamespace namespace(String name) {
		return namespaces.computeIfAbsent(name, RecipeNamespace::new);
	}
}
