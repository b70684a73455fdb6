// Stand-in for Minecraft's RecipeOutput: takes each saved recipe (and its advancement, if any) as JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public interface RecipeOutput {
	void accept(ResourceLocation id, JsonObject recipe, JsonObject advancement, String category);
}
