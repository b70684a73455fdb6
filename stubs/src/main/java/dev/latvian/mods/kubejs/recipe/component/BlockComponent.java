// Stand-in for KubeJS's BlockComponent: a registered block, by id.
package dev.latvian.mods.kubejs.recipe.component;

import com.mojang.serialization.Codec;

import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public record BlockComponent(RecipeComponentType<?> type) implements RecipeComponent<Block> {
	public static final RecipeComponentType<Block> BLOCK = RecipeComponentType.unit(ResourceLocation.parse("kubejs:block"), BlockComponent::new);

	@Override
	public Codec<Block> codec() {
		return BuiltInRegistries.BLOCK.byNameCodec();
	}

	@Override
	public Block wrap(RecipeScriptContext cx, Object from) {
		if (from instanceof Block block) return block;
		ResourceLocation id = ResourceLocation.parse(String.valueOf(from).trim());
		return BuiltInRegistries.BLOCK.getOptional(id).orElseThrow(() -> new IllegalArgumentException("Unknown block '" + id + "'"));
	}
}
