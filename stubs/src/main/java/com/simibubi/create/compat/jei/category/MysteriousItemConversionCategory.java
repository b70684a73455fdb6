// Stand-in for Create's JEI category of mysterious item conversions: the list of recipes it shows, which the project fills by reflection.
package com.simibubi.create.compat.jei.category;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.crafting.RecipeHolder;

public class MysteriousItemConversionCategory {
	public static final List<RecipeHolder<?>> RECIPES = new ArrayList<>();
}
