// Stand-in for JEI's RecipeType: a recipe category's id and the class of its recipes.
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;

/**
 * A record here, so its accessors are uid() and recipeClass(); JEI's class names them getUid() and
 * getRecipeClass().
 */
public record RecipeType<T>(ResourceLocation uid, Class<? extends T> recipeClass) {
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <R extends Recipe<?>> RecipeType<RecipeHolder<R>> createRecipeHolderType(ResourceLocation uid) {
		return new RecipeType<>(uid, (Class) RecipeHolder.class);
	}
}
