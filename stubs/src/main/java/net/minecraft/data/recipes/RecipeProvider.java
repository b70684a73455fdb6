// Stand-in for Minecraft's RecipeProvider: writes the recipes built to data/<ns>/recipe/ and their advancements.
package net.minecraft.data.recipes;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

public abstract class RecipeProvider implements DataProvider {
	private final PackOutput output;

	/**
	 * The registries future is ignored here, while the game's provider waits on it and hands the
	 * lookup on to recipe building.
	 */
	public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
		this.output = output;
	}

	protected abstract void buildRecipes(RecipeOutput output);

	@Override
	public CompletableFuture<?> run(CachedOutput cache) {
		Set<ResourceLocation> ids = new HashSet<>();
		PackOutput.PathProvider recipes = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipe");
		PackOutput.PathProvider advancements = output.createPathProvider(PackOutput.Target.DATA_PACK, "advancement");
		buildRecipes((id, recipe, advancement, category) -> {
			if (!ids.add(id)) throw new IllegalStateException("Duplicate recipe " + id);
			DataProvider.saveStable(cache, recipe, recipes.json(id));
			if (advancement != null) DataProvider.saveStable(cache, advancement,
					advancements.json(id.withPrefix("recipes/" + category + "/")));
		});
		return CompletableFuture.completedFuture(null);
	}

	@Override
	public String getName() {
		return "Recipes";
	}
}
