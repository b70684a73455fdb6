// Stand-in for KubeJS's RecipePostProcessor: adjusts a recipe's values before it is written.
package dev.latvian.mods.kubejs.recipe.schema.postprocessing;

import dev.latvian.mods.kubejs.recipe.KubeRecipe;

public interface RecipePostProcessor {
	void process(KubeRecipe recipe);
}
