// Stand-in for NeoForge's SizedFluidIngredient: a fluid ingredient and an amount; FLAT puts "amount" beside the ingredient, NESTED around it.
package net.neoforged.neoforge.fluids.crafting;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.ExtraCodecs;

public record SizedFluidIngredient(FluidIngredient ingredient, int amount) {
	/**
	 * Here "amount" must be present and may be any int; NeoForge's nested codec defaults a missing
	 * amount to 1000 and rejects amounts below 1.
	 */
	public static final Codec<SizedFluidIngredient> NESTED_CODEC = RecordCodecBuilder.create(i -> i.group(
			FluidIngredient.CODEC.fieldOf("ingredient").forGetter(SizedFluidIngredient::ingredient),
			Codec.INT.fieldOf("amount").forGetter(SizedFluidIngredient::amount)
	).apply(i, SizedFluidIngredient::new));
	public static final Codec<SizedFluidIngredient> FLAT_CODEC = ExtraCodecs.JSON.flatXmap(json -> {
		JsonObject object = json.getAsJsonObject().deepCopy();
		int amount = object.has("amount") ? object.remove("amount").getAsInt() : 1000;
		return FluidIngredient.fromJson(object).map(ingredient -> new SizedFluidIngredient(ingredient, amount));
	}, sized -> {
		JsonObject json = sized.ingredient.toJson();
		json.addProperty("amount", sized.amount);
		return DataResult.success(json);
	});
}
