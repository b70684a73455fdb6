// Stand-in for KubeJS's RecipeScriptContext: the script context and the recipe a component reads a value for.
package dev.latvian.mods.kubejs.recipe;

import dev.latvian.mods.kubejs.util.RegistryOpsContainer;
import dev.latvian.mods.rhino.Context;

public interface RecipeScriptContext {
	Context cx();

	KubeRecipe recipe();

	default RegistryOpsContainer ops() {
		return RegistryOpsContainer.INSTANCE;
	}

	record Impl(Context cx, KubeRecipe recipe) implements RecipeScriptContext {
	}
}
