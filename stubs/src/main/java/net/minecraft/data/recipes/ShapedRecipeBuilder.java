// Stand-in for Minecraft's ShapedRecipeBuilder: a shaped crafting recipe and the advancement that unlocks it, as JSON.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder {
	private final RecipeCategory category;
	private final Item result;
	private final int count;
	private final List<String> rows = new ArrayList<>();
	private final Map<Character, JsonObject> key = new LinkedHashMap<>();
	private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

	private ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
		this.category = category;
		this.result = result.asItem();
		this.count = count;
	}

	public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) {
		return shaped(category, result, 1);
	}

	public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result, int count) {
		return new ShapedRecipeBuilder(category, result, count);
	}

	public ShapedRecipeBuilder define(Character symbol, TagKey<Item> tag) {
		return define(symbol, "tag", tag.location().toString());
	}

	public ShapedRecipeBuilder define(Character symbol, ItemLike item) {
		return define(symbol, "item", BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
	}

	private ShapedRecipeBuilder define(Character symbol, String kind, String id) {
		if (key.containsKey(symbol)) throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined!");
		JsonObject ingredient = new JsonObject();
		ingredient.addProperty(kind, id);
		key.put(symbol, ingredient);
		return this;
	}

	public ShapedRecipeBuilder pattern(String row) {
		// This only checks equal widths: Minecraft rejects a pattern with more than three rows or
		// columns, while this stub accepts any size.
		if (!rows.isEmpty() && row.length() != rows.getFirst().length()) throw new IllegalArgumentException("Pattern must be the same width on every line!");
		rows.add(row);
		return this;
	}

	public ShapedRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
		criteria.put(name, criterion);
		return this;
	}

	public void save(RecipeOutput output) {
		save(output, BuiltInRegistries.ITEM.getKey(result));
	}

	public void save(RecipeOutput output, ResourceLocation id) {
		ensureValid(id);
		JsonObject recipe = new JsonObject();
		recipe.addProperty("type", "minecraft:crafting_shaped");
		recipe.addProperty("category", switch (category) {
			case TOOLS, COMBAT -> "equipment";
			case BUILDING_BLOCKS -> "building";
			case REDSTONE -> "redstone";
			default -> "misc";
		});
		JsonObject keys = new JsonObject();
		key.forEach((symbol, ingredient) -> keys.add(String.valueOf(symbol), ingredient));
		recipe.add("key", keys);
		JsonArray pattern = new JsonArray();
		rows.forEach(pattern::add);
		recipe.add("pattern", pattern);
		JsonObject stack = new JsonObject();
		stack.addProperty("count", count);
		stack.addProperty("id", BuiltInRegistries.ITEM.getKey(result).toString());
		recipe.add("result", stack);
		output.accept(id, recipe, advancement(id), category.getFolderName());
	}

	private void ensureValid(ResourceLocation id) {
		if (rows.isEmpty()) throw new IllegalStateException("No pattern is defined for shaped recipe " + id + "!");
		String used = String.join("", rows);
		for (char symbol : used.toCharArray()) {
			if (symbol != ' ' && !key.containsKey(symbol)) throw new IllegalStateException("Pattern in recipe " + id + " uses undefined symbol '" + symbol + "'");
		}
		for (char symbol : key.keySet()) {
			if (used.indexOf(symbol) < 0) throw new IllegalStateException("Ingredients are defined but not used in pattern for recipe " + id);
		}
		if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
	}

	/** The advancement that unlocks the recipe: any of its criteria, or having the recipe. */
	private JsonObject advancement(ResourceLocation id) {
		JsonObject json = new JsonObject();
		json.addProperty("parent", "minecraft:recipes/root");
		JsonObject all = new JsonObject();
		JsonArray requirement = new JsonArray();
		criteria.forEach((name, criterion) -> {
			all.add(name, criterion.toJson());
			requirement.add(name);
		});
		JsonObject recipe = new JsonObject();
		recipe.addProperty("recipe", id.toString());
		all.add("has_the_recipe", new Criterion<>("minecraft:recipe_unlocked", recipe).toJson());
		requirement.add("has_the_recipe");
		json.add("criteria", all);
		JsonArray requirements = new JsonArray();
		requirements.add(requirement);
		json.add("requirements", requirements);
		JsonObject rewards = new JsonObject();
		JsonArray recipes = new JsonArray();
		recipes.add(id.toString());
		rewards.add("recipes", recipes);
		json.add("rewards", rewards);
		return json;
	}
}
