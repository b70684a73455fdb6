// Stand-in for Enchanted's DistillingRecipeBuilder: an enchanted:distilling recipe as JSON.
package net.favouriteless.enchanted.api.datagen.builders.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class DistillingRecipeBuilder {
	private final ItemStack[] inputs;
	private ItemStack[] results = {};
	private int duration = 300;
	private int power = 750;

	private DistillingRecipeBuilder(ItemStack[] inputs) {
		this.inputs = inputs;
	}

	public static DistillingRecipeBuilder create(ItemStack... inputs) {
		return new DistillingRecipeBuilder(inputs);
	}

	public DistillingRecipeBuilder results(ItemStack... results) {
		this.results = results;
		return this;
	}

	public DistillingRecipeBuilder duration(int duration) {
		this.duration = duration;
		return this;
	}

	public DistillingRecipeBuilder power(int power) {
		this.power = power;
		return this;
	}

	public void save(RecipeOutput output, ResourceLocation id) {
		JsonObject json = new JsonObject();
		json.addProperty("type", "enchanted:distilling");
		json.add("ingredients", stacks(inputs));
		json.add("results", stacks(results));
		json.addProperty("duration", duration);
		json.addProperty("power", power);
		output.accept(id, json, null, "misc");
	}

	private static JsonArray stacks(ItemStack[] stacks) {
		JsonArray array = new JsonArray();
		for (ItemStack stack : stacks) array.add(KettleRecipeBuilder.stack(stack));
		return array;
	}
}
