// Stand-in for KubeJS's RecipeTypeFunction: what a script calls as event.recipes.<namespace>.<type>(...).
package dev.latvian.mods.kubejs.recipe;

import java.util.List;

import dev.latvian.mods.kubejs.recipe.schema.RecipeSchema;

import net.minecraft.resources.ResourceLocation;

/**
 * A plain class in this stub; KubeJS's RecipeTypeFunction is a Rhino function that scripts call
 * directly.
 */
public class RecipeTypeFunction {
	public final RecipesKubeEvent event;
	public final ResourceLocation id;
	public final RecipeSchema schema;

	public RecipeTypeFunction(RecipesKubeEvent event, ResourceLocation id, RecipeSchema schema) {
		this.event = event;
		this.id = id;
		this.schema = schema;
	}

	/** The constructor with as many keys as arguments; each argument is read by its key's component. */
	@SuppressWarnings("unchecked")
	public KubeRecipe create(Object... args) {
		List<RecipeKey<?>> keys = schema.constructors().get(args.length);
		if (keys == null) {
			throw new IllegalArgumentException("Recipe " + id + " has no constructor with " + args.length + " arguments, only with " + schema.constructors().keySet());
		}
		KubeRecipe recipe = schema.factory.factory().get();
		recipe.type = this;
		for (int i = 0; i < args.length; i++) {
			RecipeKey<Object> key = (RecipeKey<Object>) keys.get(i);
			if (args[i] == null) throw new IllegalArgumentException("Recipe " + id + ": argument '" + key.name + "' is missing");
			recipe.setValue(key, wrap(recipe, key, args[i]));
		}
		event.added.add(recipe);
		return recipe;
	}

	<T> T wrap(KubeRecipe recipe, RecipeKey<T> key, Object value) {
		try {
			return key.component.wrap(new RecipeScriptContext.Impl(event.cx, recipe), value);
		} catch (RuntimeException e) {
			throw new IllegalArgumentException("Recipe " + id + ", key '" + key.name + "': " + e.getMessage(), e);
		}
	}
}
