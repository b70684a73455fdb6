// Stand-in for Enchanted's SpinningRecipeBuilder: an enchanted:wheel (spinning wheel) recipe as JSON.
package net.favouriteless.enchanted.api.datagen.builders.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class SpinningRecipeBuilder {
	private final ItemStack result;
	private final ItemLike[] inputs;
	private int power;
	private int duration = 300;

	private SpinningRecipeBuilder(ItemStack result, ItemLike[] inputs) {
		this.result = result;
		this.inputs = inputs;
	}

	public static SpinningRecipeBuilder create(ItemLike result, ItemLike... inputs) {
		return new SpinningRecipeBuilder(new ItemStack(result.asItem()), inputs);
	}

	public SpinningRecipeBuilder power(int power) {
		this.power = power;
		return this;
	}

	public SpinningRecipeBuilder duration(int duration) {
		this.duration = duration;
		return this;
	}

	public void save(RecipeOutput output, ResourceLocation id) {
		JsonObject json = new JsonObject();
		json.addProperty("type", "enchanted:wheel");
		JsonArray ingredients = new JsonArray();
		for (ItemLike input : inputs) ingredients.add(KettleRecipeBuilder.stack(new ItemStack(input.asItem())));
		json.add("ingredients", ingredients);
		json.add("result", KettleRecipeBuilder.stack(result));
		json.addProperty("power", power);
		json.addProperty("duration", duration);
		output.accept(id, json, null, "misc");
	}
}
