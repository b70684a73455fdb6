// Stand-in for KubeJS's KubeRecipeFactory: makes the recipe object (a KubeRecipe subclass with its own builder methods).
package dev.latvian.mods.kubejs.recipe.schema;

import java.util.function.Supplier;

import dev.latvian.mods.kubejs.recipe.KubeRecipe;

import net.minecraft.resources.ResourceLocation;

public record KubeRecipeFactory(ResourceLocation id, Class<?> recipeType, Supplier<? extends KubeRecipe> factory) {
	public static final KubeRecipeFactory DEFAULT = new KubeRecipeFactory(ResourceLocation.fromNamespaceAndPath("kubejs", "basic"), KubeRecipe.class, KubeRecipe::new);
}
