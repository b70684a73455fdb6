// Stand-in for KubeJS's BooleanComponent.
package dev.latvian.mods.kubejs.recipe.component;

import com.mojang.serialization.Codec;

import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;

import net.minecraft.resources.ResourceLocation;

public record BooleanComponent(RecipeComponentType<?> type) implements RecipeComponent<Boolean> {
	public static final RecipeComponentType<Boolean> BOOLEAN = RecipeComponentType.unit(ResourceLocation.parse("kubejs:boolean"), BooleanComponent::new);

	@Override
	public Codec<Boolean> codec() {
		return Codec.BOOL;
	}

	@Override
	public Boolean wrap(RecipeScriptContext cx, Object from) {
		if (from instanceof Boolean value) return value;
		if (from instanceof Number number) return number.doubleValue() != 0;
		return Boolean.parseBoolean(String.valueOf(from).trim());
	}
}
