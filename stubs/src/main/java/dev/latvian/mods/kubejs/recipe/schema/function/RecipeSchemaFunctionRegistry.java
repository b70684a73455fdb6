// Stand-in for KubeJS's recipe schema function type registry.
package dev.latvian.mods.kubejs.recipe.schema.function;

public interface RecipeSchemaFunctionRegistry {
}
