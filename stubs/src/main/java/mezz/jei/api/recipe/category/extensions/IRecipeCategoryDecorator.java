// Stand-in for JEI's IRecipeCategoryDecorator: draws over a category's recipe page.
package mezz.jei.api.recipe.category.extensions;

import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;

public interface IRecipeCategoryDecorator<T> {
	void draw(T recipe, IRecipeCategory<T> category, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY);
}
