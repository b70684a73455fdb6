// Stand-in for JEI's IRecipeCategory.
package mezz.jei.api.recipe.category;

public interface IRecipeCategory<T> {
	int getWidth();
}
