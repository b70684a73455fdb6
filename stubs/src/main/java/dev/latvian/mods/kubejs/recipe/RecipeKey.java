// Stand-in for KubeJS's RecipeKey: a named JSON key of a recipe, its component, and whether it may be left out.
package dev.latvian.mods.kubejs.recipe;

import java.util.List;

import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;

public final class RecipeKey<T> {
	public final RecipeComponent<T> component;
	public final String name;
	/** "input", "output" or "other". */
	public final String role;
	public boolean optional;
	public T defaultValue;
	public boolean alwaysWrite;
	public List<String> functionNames;

	public RecipeKey(RecipeComponent<T> component, String name, String role) {
		this.component = component;
		this.name = name;
		this.role = role;
		this.functionNames = List.of(name);
	}

	/** May be left out; when left out it reads as {@code value}, written only with {@link #alwaysWrite()}. */
	public RecipeKey<T> optional(T value) {
		optional = true;
		defaultValue = value;
		return this;
	}

	/** May be left out, and is then not written. */
	public RecipeKey<T> defaultOptional() {
		return optional(null);
	}

	public RecipeKey<T> alwaysWrite() {
		alwaysWrite = true;
		return this;
	}

	/** The names of the builder method a script sets this key with (the key's name by default). */
	public RecipeKey<T> functionNames(String... names) {
		functionNames = List.of(names);
		return this;
	}

	@Override
	public String toString() {
		return name;
	}
}
