// Stand-in for KubeJS's StringComponent: any text, or (ID) a valid resource id, written in full.
package dev.latvian.mods.kubejs.recipe.component;

import com.mojang.serialization.Codec;

import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;

import net.minecraft.resources.ResourceLocation;

public record StringComponent(RecipeComponentType<?> type, boolean id) implements RecipeComponent<String> {
	public static final RecipeComponentType<String> STRING = RecipeComponentType.unit(ResourceLocation.parse("kubejs:string"), t -> new StringComponent(t, false));
	public static final RecipeComponentType<String> ID = RecipeComponentType.unit(ResourceLocation.parse("kubejs:id"), t -> new StringComponent(t, true));

	@Override
	public Codec<String> codec() {
		return Codec.STRING;
	}

	@Override
	public String wrap(RecipeScriptContext cx, Object from) {
		String text = String.valueOf(from);
		return id ? ResourceLocation.parse(text.trim()).toString() : text;
	}

	@Override
	public boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}
}
