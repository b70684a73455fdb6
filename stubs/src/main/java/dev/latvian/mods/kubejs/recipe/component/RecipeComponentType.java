// Stand-in for KubeJS's RecipeComponentType: an id and the component it makes (one instance, made when first asked).
package dev.latvian.mods.kubejs.recipe.component;

import java.util.function.Function;

import dev.latvian.mods.kubejs.recipe.RecipeKey;

import net.minecraft.resources.ResourceLocation;

public final class RecipeComponentType<T> {
	public final ResourceLocation id;
	private final Function<RecipeComponentType<T>, ? extends RecipeComponent<T>> factory;
	private RecipeComponent<T> instance;

	private RecipeComponentType(ResourceLocation id, Function<RecipeComponentType<T>, ? extends RecipeComponent<T>> factory) {
		this.id = id;
		this.factory = factory;
	}

	public static <T> RecipeComponentType<T> unit(ResourceLocation id, Function<RecipeComponentType<T>, ? extends RecipeComponent<T>> factory) {
		return new RecipeComponentType<>(id, factory);
	}

	public RecipeComponent<T> instance() {
		if (instance == null) instance = factory.apply(this);
		return instance;
	}

	public RecipeKey<T> inputKey(String name) {
		return instance().inputKey(name);
	}

	public RecipeKey<T> outputKey(String name) {
		return instance().outputKey(name);
	}

	public RecipeKey<T> otherKey(String name) {
		return instance().otherKey(name);
	}

	@Override
	public String toString() {
		return id.toString();
	}
}
