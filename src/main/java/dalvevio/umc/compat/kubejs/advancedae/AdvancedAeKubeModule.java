/*
 * Compat module for the advanced_ae mod ID. It registers the AE2 recipe components and one
 * reaction schema in that namespace.
 */
package dalvevio.umc.compat.kubejs.advancedae;

import dev.latvian.mods.kubejs.recipe.component.RecipeComponentTypeRegistry;
import dev.latvian.mods.kubejs.recipe.schema.RecipeNamespace;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchemaRegistry;

import dalvevio.umc.compat.kubejs.UmcKubeModule;
import dalvevio.umc.compat.kubejs.advancedae.schema.AdvancedAeSchemas;
import dalvevio.umc.compat.kubejs.ae2.component.Ae2Components;

public class AdvancedAeKubeModule implements UmcKubeModule {
    @Override
    public String modId() {
        return "advanced_ae";
    }

    @Override
    public void registerRecipeComponents(RecipeComponentTypeRegistry registry) {
        // Registers the AE2 component types on which this module's reaction keys are built.
        Ae2Components.register(registry);
    }

    @Override
    public void registerRecipeSchemas(RecipeSchemaRegistry registry) {
        // Reusing modId() keeps the schema namespace equal to the ID that gates this module. The
        // schema sits as reaction inside the advanced_ae namespace.
        RecipeNamespace namespace = registry.namespace(modId());
        namespace.register("reaction", AdvancedAeSchemas.REACTION);
    }
}
