// Stand-in for NeoForge's FluidIngredient: some fluids, or a fluid tag.
package net.neoforged.neoforge.fluids.crafting;

import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;

public final class FluidIngredient {
	/** {"fluid": id} or {"tag": id} */
	public static final Codec<FluidIngredient> CODEC = ExtraCodecs.JSON.flatXmap(FluidIngredient::fromJson, ingredient -> DataResult.success(ingredient.toJson()));

	private final List<Fluid> fluids;
	private final TagKey<Fluid> tag;

	private FluidIngredient(List<Fluid> fluids, TagKey<Fluid> tag) {
		this.fluids = fluids;
		this.tag = tag;
	}

	public static FluidIngredient of(Fluid... fluids) {
		return new FluidIngredient(List.of(fluids), null);
	}

	public static FluidIngredient tag(TagKey<Fluid> tag) {
		return new FluidIngredient(List.of(), tag);
	}

	public boolean test(FluidStack stack) {
		return tag != null ? BuiltInRegistries.FLUID.wrapAsHolder(stack.getFluid()).is(tag) : fluids.contains(stack.getFluid());
	}

	JsonObject toJson() {
		JsonObject json = new JsonObject();
		if (tag != null) json.addProperty("tag", tag.location().toString());
		else json.addProperty("fluid", BuiltInRegistries.FLUID.getKey(fluids.getFirst()).toString());
		return json;
	}

	static DataResult<FluidIngredient> fromJson(JsonElement json) {
		// Here a JSON array is read as an empty object and so fails with the "needs fluid or tag"
		// error; NeoForge reads an array as a compound of the listed ingredients.
		JsonObject object = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
		if (object.has("tag")) return DataResult.success(tag(TagKey.create(Registries.FLUID, ResourceLocation.parse(object.get("tag").getAsString()))));
		if (!object.has("fluid")) return DataResult.error(() -> "Fluid ingredient needs \"fluid\" or \"tag\": " + json);
		ResourceLocation id = ResourceLocation.parse(object.get("fluid").getAsString());
		return BuiltInRegistries.FLUID.getOptional(id).map(fluid -> DataResult.success(of(fluid))).orElseGet(() -> DataResult.error(() -> "Unknown fluid " + id));
	}
}
