/*
 * Registers the three Functional Storage recipe schemas under the functionalstorage namespace.
 * Unlike the ExtendedAE module, it overrides no component registration.
 */
package dalvevio.umc.compat.kubejs.functionalstorage;

import dev.latvian.mods.kubejs.recipe.schema.RecipeNamespace;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchemaRegistry;

import dalvevio.umc.compat.kubejs.UmcKubeModule;
import dalvevio.umc.compat.kubejs.functionalstorage.schema.FunctionalStorageSchemas;

public class FunctionalStorageKubeModule implements UmcKubeModule {

    @Override
    public String modId() {
        return "functionalstorage";
    }

    @Override
    public void registerRecipeSchemas(RecipeSchemaRegistry registry) {
        // The type ids differ from the Java field names: COPY_COMPONENTS_RECIPE becomes
        // functionalstorage:copy_components and FRAMED_RECIPE becomes
        // functionalstorage:framed_recipe.
        RecipeNamespace namespace = registry.namespace("functionalstorage");
        namespace.register("custom_compacting", FunctionalStorageSchemas.CUSTOM_COMPACTING);
        namespace.register("copy_components", FunctionalStorageSchemas.COPY_COMPONENTS_RECIPE);
        namespace.register("framed_recipe", FunctionalStorageSchemas.FRAMED_RECIPE);
    }

}
