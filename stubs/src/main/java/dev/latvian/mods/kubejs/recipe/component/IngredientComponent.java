// Stand-in for KubeJS's IngredientComponent: an item id, "#tag", a list of them, an item or stack; INGREDIENT refuses an empty one.
package dev.latvian.mods.kubejs.recipe.component;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.mojang.serialization.Codec;

import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public record IngredientComponent(RecipeComponentType<?> type, boolean allowEmpty) implements RecipeComponent<Ingredient> {
	public static final RecipeComponentType<Ingredient> INGREDIENT = RecipeComponentType.unit(ResourceLocation.parse("kubejs:ingredient"), t -> new IngredientComponent(t, false));
	public static final RecipeComponentType<Ingredient> OPTIONAL_INGREDIENT = RecipeComponentType.unit(ResourceLocation.parse("kubejs:optional_ingredient"), t -> new IngredientComponent(t, true));

	@Override
	public Codec<Ingredient> codec() {
		return allowEmpty ? Ingredient.CODEC : Ingredient.CODEC_NONEMPTY;
	}

	@Override
	public Ingredient wrap(RecipeScriptContext cx, Object from) {
		Ingredient ingredient = of(cx, from);
		if (!allowEmpty && ingredient.isEmpty()) throw new IllegalArgumentException("Ingredient can't be empty: '" + from + "'");
		return ingredient;
	}

	private Ingredient of(RecipeScriptContext cx, Object from) {
		if (from instanceof Ingredient ingredient) return ingredient;
		if (from instanceof ItemStack stack) return stack.isEmpty() ? Ingredient.EMPTY : Ingredient.of(stack.getItem());
		if (from instanceof ItemLike item) return Ingredient.of(item);
		if (from instanceof Iterable<?> list) {
			List<Ingredient> parts = new ArrayList<>();
			list.forEach(part -> parts.add(of(cx, part)));
			return Ingredient.of(parts.stream().flatMap(part -> java.util.Arrays.stream(part.getItems())).map(ItemStack::getItem).toArray(ItemLike[]::new));
		}
		if (from instanceof Map<?, ?> || from instanceof com.google.gson.JsonElement) return RecipeComponent.super.wrap(cx, from);
		String text = String.valueOf(from).trim();
		if (text.isEmpty() || text.equals("-") || text.equals("minecraft:air")) return Ingredient.EMPTY;
		if (text.startsWith("#")) return Ingredient.of(TagKey.create(Registries.ITEM, ResourceLocation.parse(text.substring(1))));
		ResourceLocation id = ResourceLocation.parse(text);
		return Ingredient.of(BuiltInRegistries.ITEM.getOptional(id).orElseThrow(() -> new IllegalArgumentException("Unknown item '" + id + "'")));
	}

	@Override
	public boolean isEmpty(Ingredient value) {
		return value == null || value.isEmpty();
	}
}
