// Stand-in for KubeJS's ItemStackComponent: "2x minecraft:stone", an id, an item or a stack; ITEM_STACK refuses an empty one.
package dev.latvian.mods.kubejs.recipe.component;

import com.mojang.serialization.Codec;

import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public record ItemStackComponent(RecipeComponentType<?> type, boolean allowEmpty) implements RecipeComponent<ItemStack> {
	public static final RecipeComponentType<ItemStack> ITEM_STACK = RecipeComponentType.unit(ResourceLocation.parse("kubejs:item_stack"), t -> new ItemStackComponent(t, false));
	public static final RecipeComponentType<ItemStack> OPTIONAL_ITEM_STACK = RecipeComponentType.unit(ResourceLocation.parse("kubejs:optional_item_stack"), t -> new ItemStackComponent(t, true));

	@Override
	public Codec<ItemStack> codec() {
		return ItemStack.CODEC;
	}

	@Override
	public ItemStack wrap(RecipeScriptContext cx, Object from) {
		ItemStack stack;
		if (from instanceof ItemStack given) stack = given;
		else if (from instanceof ItemLike item) stack = new ItemStack(item.asItem());
		else if (from instanceof CharSequence text) {
			Counted counted = Counted.of(text, 1);
			stack = counted.rest().isEmpty() || counted.rest().equals("-") ? ItemStack.EMPTY
					: new ItemStack(BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(counted.rest()))
					.orElseThrow(() -> new IllegalArgumentException("Unknown item '" + counted.rest() + "'")), counted.count());
		} else stack = RecipeComponent.super.wrap(cx, from);
		if (!allowEmpty && stack.isEmpty()) throw new IllegalArgumentException("ItemStack can't be empty: '" + from + "'");
		return stack;
	}

	@Override
	public boolean isEmpty(ItemStack value) {
		return value == null || value.isEmpty();
	}

	@Override
	public void buildUniqueId(UniqueIdBuilder builder, ItemStack value) {
		builder.append(BuiltInRegistries.ITEM.getKey(value.getItem()));
	}
}
