// Stand-in for KubeJS's custom recipe schema function registry.
package dev.latvian.mods.kubejs.recipe.schema.function;

public interface CustomRecipeSchemaFunctionRegistry {
}
