// Stand-in for KubeJS's SizedFluidIngredientComponent: "100x minecraft:water", "#tag" or a fluid id (1000 mB); FLAT or NESTED JSON.
package dev.latvian.mods.kubejs.recipe.component;

import java.util.Map;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.crafting.FluidIngredient;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

public record SizedFluidIngredientComponent(RecipeComponentType<?> type, Codec<SizedFluidIngredient> codec) implements RecipeComponent<SizedFluidIngredient> {
	public static final RecipeComponentType<SizedFluidIngredient> FLAT = RecipeComponentType.unit(ResourceLocation.parse("kubejs:flat_sized_fluid_ingredient"), t -> new SizedFluidIngredientComponent(t, SizedFluidIngredient.FLAT_CODEC));
	public static final RecipeComponentType<SizedFluidIngredient> NESTED = RecipeComponentType.unit(ResourceLocation.parse("kubejs:nested_sized_fluid_ingredient"), t -> new SizedFluidIngredientComponent(t, SizedFluidIngredient.NESTED_CODEC));

	@Override
	public SizedFluidIngredient wrap(RecipeScriptContext cx, Object from) {
		if (from instanceof SizedFluidIngredient sized) return sized;
		if (from instanceof FluidStack stack) return new SizedFluidIngredient(FluidIngredient.of(stack.getFluid()), stack.getAmount());
		if (from instanceof Map<?, ?> || from instanceof JsonElement) return RecipeComponent.super.wrap(cx, from);
		Counted counted = Counted.of(from, 1000);
		if (counted.rest().startsWith("#")) {
			return new SizedFluidIngredient(FluidIngredient.tag(TagKey.create(Registries.FLUID, ResourceLocation.parse(counted.rest().substring(1)))), counted.count());
		}
		ResourceLocation id = ResourceLocation.parse(counted.rest());
		return new SizedFluidIngredient(FluidIngredient.of(BuiltInRegistries.FLUID.getOptional(id)
				.orElseThrow(() -> new IllegalArgumentException("Unknown fluid '" + id + "'"))), counted.count());
	}
}
