// Stand-in for KubeJS's SizedIngredientComponent: "4x minecraft:stone" or an ingredient (count 1); FLAT writes the count beside the ingredient, NESTED around it.
package dev.latvian.mods.kubejs.recipe.component;

import java.util.Map;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.crafting.SizedIngredient;

public record SizedIngredientComponent(RecipeComponentType<?> type, Codec<SizedIngredient> codec) implements RecipeComponent<SizedIngredient> {
	public static final RecipeComponentType<SizedIngredient> FLAT = RecipeComponentType.unit(ResourceLocation.parse("kubejs:flat_sized_ingredient"), t -> new SizedIngredientComponent(t, SizedIngredient.FLAT_CODEC));
	public static final RecipeComponentType<SizedIngredient> NESTED = RecipeComponentType.unit(ResourceLocation.parse("kubejs:nested_sized_ingredient"), t -> new SizedIngredientComponent(t, SizedIngredient.NESTED_CODEC));

	@Override
	public SizedIngredient wrap(RecipeScriptContext cx, Object from) {
		if (from instanceof SizedIngredient sized) return sized;
		if (from instanceof Map<?, ?> || from instanceof JsonElement) return RecipeComponent.super.wrap(cx, from);
		Counted counted = from instanceof CharSequence ? Counted.of(from, 1) : new Counted(1, null);
		Object ingredient = counted.rest() == null ? from : counted.rest();
		return new SizedIngredient(IngredientComponent.INGREDIENT.instance().wrap(cx, ingredient), counted.count());
	}
}
