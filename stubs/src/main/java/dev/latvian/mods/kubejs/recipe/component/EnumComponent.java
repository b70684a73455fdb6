// Stand-in for KubeJS's EnumComponent: a constant by its serialized (or Java) name, written by its serialized name.
package dev.latvian.mods.kubejs.recipe.component;

import java.util.Arrays;

import com.mojang.serialization.Codec;

import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringRepresentable;

public record EnumComponent<E extends Enum<E> & StringRepresentable>(RecipeComponentType<?> type, Class<E> enumType) implements RecipeComponent<E> {
	public static <E extends Enum<E> & StringRepresentable> RecipeComponentType<E> of(ResourceLocation id, Class<E> enumType) {
		return RecipeComponentType.unit(id, t -> new EnumComponent<>(t, enumType));
	}

	@Override
	public Codec<E> codec() {
		return StringRepresentable.fromEnum(enumType::getEnumConstants);
	}

	@Override
	public E wrap(RecipeScriptContext cx, Object from) {
		if (enumType.isInstance(from)) return enumType.cast(from);
		String name = String.valueOf(from).trim();
		return Arrays.stream(enumType.getEnumConstants())
				.filter(e -> e.getSerializedName().equalsIgnoreCase(name) || e.name().equalsIgnoreCase(name)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("'" + name + "' is not one of "
						+ Arrays.stream(enumType.getEnumConstants()).map(StringRepresentable::getSerializedName).toList()));
	}
}
