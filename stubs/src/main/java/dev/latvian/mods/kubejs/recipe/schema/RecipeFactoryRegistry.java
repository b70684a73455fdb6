// Stand-in for KubeJS's recipe factory registry.
package dev.latvian.mods.kubejs.recipe.schema;

public interface RecipeFactoryRegistry {
}
