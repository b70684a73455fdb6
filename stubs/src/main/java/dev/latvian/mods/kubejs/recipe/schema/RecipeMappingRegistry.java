// Stand-in for KubeJS's recipe mappings: short names scripts call on the event (event.<name>(...)) for a recipe type.
package dev.latvian.mods.kubejs.recipe.schema;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class RecipeMappingRegistry {
	public final Map<String, ResourceLocation> mappings = new LinkedHashMap<>();

	public void register(String name, ResourceLocation type) {
		mappings.put(name, type);
	}

	public void register(String name, String type) {
		mappings.put(name, ResourceLocation.parse(type));
	}
}
