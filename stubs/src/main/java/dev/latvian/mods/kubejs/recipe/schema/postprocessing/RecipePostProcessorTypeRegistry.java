// Stand-in for KubeJS's recipe post-processor type registry.
package dev.latvian.mods.kubejs.recipe.schema.postprocessing;

public interface RecipePostProcessorTypeRegistry {
}
