// Stand-in for KubeJS's FluidStackComponent: "100x minecraft:water" or a fluid id (1000 mB).
package dev.latvian.mods.kubejs.recipe.component;

import java.util.Map;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.fluids.FluidStack;

public record FluidStackComponent(RecipeComponentType<?> type) implements RecipeComponent<FluidStack> {
	public static final RecipeComponentType<FluidStack> FLUID_STACK = RecipeComponentType.unit(ResourceLocation.parse("kubejs:fluid_stack"), FluidStackComponent::new);

	@Override
	public Codec<FluidStack> codec() {
		return FluidStack.CODEC;
	}

	@Override
	public FluidStack wrap(RecipeScriptContext cx, Object from) {
		if (from instanceof FluidStack stack) return stack;
		if (from instanceof Map<?, ?> || from instanceof JsonElement) return RecipeComponent.super.wrap(cx, from);
		Counted counted = Counted.of(from, 1000);
		ResourceLocation id = ResourceLocation.parse(counted.rest());
		return new FluidStack(BuiltInRegistries.FLUID.getOptional(id).orElseThrow(() -> new IllegalArgumentException("Unknown fluid '" + id + "'")), counted.count());
	}

	@Override
	public boolean isEmpty(FluidStack value) {
		return value == null || value.isEmpty();
	}
}
