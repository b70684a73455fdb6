// Stand-in for Enchanted's KettleRecipeBuilder: an enchanted:kettle recipe as JSON.
package net.favouriteless.enchanted.api.datagen.builders.recipe;

import java.util.Locale;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class KettleRecipeBuilder {
	private final ItemStack result;
	private final int power;
	private final JsonArray inputs = new JsonArray();
	private boolean requiresBottle;
	private int cookColor = 0x2D155E;
	private int finalColor = 0x4A1AAD;

	private KettleRecipeBuilder(ItemStack result, int power) {
		this.result = result;
		this.power = power;
	}

	public static KettleRecipeBuilder of(ItemStack result, int power) {
		return new KettleRecipeBuilder(result, power);
	}

	public KettleRecipeBuilder inputs(ItemLike... items) {
		for (ItemLike item : items) inputs.add(stack(new ItemStack(item.asItem())));
		return this;
	}

	public KettleRecipeBuilder requiresBottle() {
		requiresBottle = true;
		return this;
	}

	public KettleRecipeBuilder cookColor(int color) {
		cookColor = color;
		return this;
	}

	public KettleRecipeBuilder finalColor(int color) {
		finalColor = color;
		return this;
	}

	public void save(RecipeOutput output, ResourceLocation id) {
		JsonObject json = new JsonObject();
		json.addProperty("type", "enchanted:kettle");
		json.add("ingredients", inputs);
		json.add("result", stack(result));
		json.addProperty("power", power);
		json.addProperty("requires_bottle", requiresBottle);
		json.addProperty("cook_colour", String.format(Locale.ROOT, "%06X", cookColor & 0xFFFFFF));
		json.addProperty("final_colour", String.format(Locale.ROOT, "%06X", finalColor & 0xFFFFFF));
		output.accept(id, json, null, "misc");
	}

	static JsonObject stack(ItemStack stack) {
		JsonObject json = new JsonObject();
		json.addProperty("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
		json.addProperty("count", stack.getCount());
		return json;
	}
}
