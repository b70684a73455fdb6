// Stand-in for NeoForge's SizedIngredient: an ingredient and a count; FLAT puts "count" beside the ingredient, NESTED around it.
package net.neoforged.neoforge.common.crafting;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.item.crafting.Ingredient;

public record SizedIngredient(Ingredient ingredient, int count) {
	/**
	 * Here "count" must be present and may be any int; NeoForge's nested codec defaults a missing
	 * count to 1 and rejects counts below 1.
	 */
	public static final Codec<SizedIngredient> NESTED_CODEC = RecordCodecBuilder.create(i -> i.group(
			Ingredient.CODEC_NONEMPTY.fieldOf("ingredient").forGetter(SizedIngredient::ingredient),
			Codec.INT.fieldOf("count").forGetter(SizedIngredient::count)
	).apply(i, SizedIngredient::new));
	public static final Codec<SizedIngredient> FLAT_CODEC = ExtraCodecs.JSON.flatXmap(json -> {
		JsonObject object = json.getAsJsonObject().deepCopy();
		int count = object.has("count") ? object.remove("count").getAsInt() : 1;
		return Ingredient.CODEC_NONEMPTY.parse(JsonOps.INSTANCE, object).map(ingredient -> new SizedIngredient(ingredient, count));
	}, sized -> Ingredient.CODEC_NONEMPTY.encodeStart(JsonOps.INSTANCE, sized.ingredient).flatMap(json -> {
		if (!json.isJsonObject()) return DataResult.error(() -> "A flat sized ingredient needs one item or tag: " + json);
		JsonObject object = json.getAsJsonObject();
		object.addProperty("count", sized.count);
		return DataResult.success(object);
	}));
}
