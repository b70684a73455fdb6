/*
 * Produces recipes by passing the single recipe output to every module in list order. Each module
 * writes its own recipes into it.
 */
package dalvevio.umc.datagen.providers;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import dalvevio.umc.datagen.DataModule;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;

public class UmcRecipeProvider extends RecipeProvider {

    private final List<DataModule> modules;

    public UmcRecipeProvider(PackOutput output,
                             CompletableFuture<HolderLookup.Provider> registries,
                             List<DataModule> modules) {
        // The registries future goes to the library, which resolves it before buildRecipes is
        // called.
        super(output, registries);
        this.modules = modules;
    }

    @Override
    protected void buildRecipes(RecipeOutput output) {
        modules.forEach(module -> module.recipes(output));
    }
}
