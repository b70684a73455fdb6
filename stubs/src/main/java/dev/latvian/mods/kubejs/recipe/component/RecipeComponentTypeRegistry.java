// Stand-in for KubeJS's component type registry: each id once.
package dev.latvian.mods.kubejs.recipe.component;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class RecipeComponentTypeRegistry {
	public final Map<ResourceLocation, RecipeComponentType<?>> types = new LinkedHashMap<>();

	public void register(RecipeComponentType<?> type) {
		if (types.putIfAbsent(type.id, type) != null) throw new IllegalStateException("Recipe component type " + type.id + " is already registered");
	}
}
