// Stand-in for KubeJS's NumberComponent: a number of one type within a range.
package dev.latvian.mods.kubejs.recipe.component;

import java.util.function.Function;

import com.mojang.serialization.Codec;

import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;

import net.minecraft.resources.ResourceLocation;

public record NumberComponent<T extends Number>(RecipeComponentType<?> type, Codec<T> codec, T min, T max, Function<Number, T> cast)
		implements RecipeComponent<T> {
	public static final RecipeComponentType<Integer> INT = type("int", Codec.INT, Integer.MIN_VALUE, Integer.MAX_VALUE, Number::intValue);
	public static final RecipeComponentType<Integer> POSITIVE_INT = type("positive_int", Codec.INT, 1, Integer.MAX_VALUE, Number::intValue);
	public static final RecipeComponentType<Float> FLOAT = type("float", Codec.FLOAT, -Float.MAX_VALUE, Float.MAX_VALUE, Number::floatValue);
	public static final RecipeComponentType<Double> DOUBLE = type("double", Codec.DOUBLE, -Double.MAX_VALUE, Double.MAX_VALUE, Number::doubleValue);
	public static final RecipeComponentType<Double> POSITIVE_DOUBLE = type("positive_double", Codec.DOUBLE, Double.MIN_VALUE, Double.MAX_VALUE, Number::doubleValue);

	private static <T extends Number> RecipeComponentType<T> type(String name, Codec<T> codec, T min, T max, Function<Number, T> cast) {
		return RecipeComponentType.unit(ResourceLocation.fromNamespaceAndPath("kubejs", name), t -> new NumberComponent<>(t, codec, min, max, cast));
	}

	public static NumberComponent<Integer> intRange(int min, int max) {
		return new NumberComponent<>(INT, Codec.INT, min, max, Number::intValue);
	}

	@Override
	public T wrap(RecipeScriptContext cx, Object from) {
		T value = cast.apply(from instanceof Number number ? number : Double.parseDouble(String.valueOf(from).trim()));
		if (value.doubleValue() < min.doubleValue() || value.doubleValue() > max.doubleValue()) {
			throw new IllegalArgumentException("Value " + value + " is out of range [" + min + ", " + max + "]");
		}
		return value;
	}
}
