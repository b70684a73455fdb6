// Stand-in for KubeJS's book category components.
package dev.latvian.mods.kubejs.recipe.component;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.CraftingBookCategory;

public final class BookCategoryComponent {
	public static final RecipeComponentType<CraftingBookCategory> CRAFTING_BOOK_CATEGORY =
			EnumComponent.of(ResourceLocation.parse("kubejs:crafting_book_category"), CraftingBookCategory.class);

	private BookCategoryComponent() {}
}
