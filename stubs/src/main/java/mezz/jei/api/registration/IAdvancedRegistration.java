// Stand-in for JEI's IAdvancedRegistration.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.extensions.IRecipeCategoryDecorator;

/**
 * JEI's interface declares more methods than this one.
 */
public interface IAdvancedRegistration {
	<T> void addRecipeCategoryDecorator(RecipeType<T> recipeType, IRecipeCategoryDecorator<T> decorator);
}
