// Stand-in for KubeJS's ingredient action type registry.
package dev.latvian.mods.kubejs.recipe.ingredientaction;

public interface IngredientActionTypeRegistry {
}
