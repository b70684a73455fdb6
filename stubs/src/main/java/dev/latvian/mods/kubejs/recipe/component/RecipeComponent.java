// Stand-in for KubeJS's RecipeComponent: reads a script value into T (wrap) and writes it to, or reads it from, the recipe JSON.
package dev.latvian.mods.kubejs.recipe.component;

import java.util.List;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import dev.latvian.mods.kubejs.recipe.RecipeKey;
import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;
import dev.latvian.mods.kubejs.util.IntBounds;
import dev.latvian.mods.kubejs.util.JsonUtils;
import dev.latvian.mods.kubejs.util.TinyMap;
import dev.latvian.mods.rhino.type.TypeInfo;

public interface RecipeComponent<T> {
	/** How values are written; components that write JSON themselves override toJson/fromJson instead. */
	default Codec<T> codec() {
		throw new UnsupportedOperationException(this + " has no codec");
	}

	default TypeInfo typeInfo() {
		return TypeInfo.NONE;
	}

	/** A script value as T; by default decoded from its JSON form. */
	default T wrap(RecipeScriptContext cx, Object from) {
		return fromJson(cx, JsonUtils.of(cx.cx(), from));
	}

	default boolean isEmpty(T value) {
		return value == null;
	}

	default void buildUniqueId(UniqueIdBuilder builder, T value) {
	}

	default JsonElement toJson(RecipeScriptContext cx, T value) {
		return codec().encodeStart(cx.ops().json(), value).getOrThrow(IllegalArgumentException::new);
	}

	default T fromJson(RecipeScriptContext cx, JsonElement json) {
		return codec().parse(cx.ops().json(), json).getOrThrow(IllegalArgumentException::new);
	}

	/** Writes the value of the key {@code name} into the recipe JSON. */
	default void writeToJson(RecipeScriptContext cx, JsonObject json, String name, T value) {
		json.add(name, toJson(cx, value));
	}

	/** The value of the key {@code name} in the recipe JSON, null when absent. */
	default T readFromJson(RecipeScriptContext cx, JsonObject json, String name) {
		JsonElement element = json.get(name);
		return element == null ? null : fromJson(cx, element);
	}

	default RecipeKey<T> inputKey(String name) {
		return new RecipeKey<>(this, name, "input");
	}

	default RecipeKey<T> outputKey(String name) {
		return new RecipeKey<>(this, name, "output");
	}

	default RecipeKey<T> otherKey(String name) {
		return new RecipeKey<>(this, name, "other");
	}

	default ListRecipeComponent<T> asList() {
		return ListRecipeComponent.create(this, false, false, IntBounds.OPTIONAL, Optional.empty());
	}

	/** A shaped recipe's key: one character to one value. */
	default RecipeComponent<TinyMap<Character, T>> asPatternKey() {
		return new PatternKeyComponent<>(this);
	}

	static CustomObjectRecipeComponent builder(CustomObjectRecipeComponent.Key... keys) {
		return new CustomObjectRecipeComponent(List.of(keys));
	}
}
