// Stand-in for Minecraft's RecipeManager: the loaded recipes.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RecipeManager {
	private final List<RecipeHolder<?>> recipes = new ArrayList<>();

	/** The host's recipe load. */
	public void replaceRecipes(Collection<RecipeHolder<?>> loaded) {
		recipes.clear();
		recipes.addAll(loaded);
	}

	public Collection<RecipeHolder<?>> getRecipes() {
		return recipes;
	}
}
