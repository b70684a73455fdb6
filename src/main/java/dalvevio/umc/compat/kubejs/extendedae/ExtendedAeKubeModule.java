/*
 * Plugs ExtendedAE into the shared Kube module contract. It names the mod, registers the AE2
 * recipe component types and binds three ExtendedAE schemas to recipe type ids.
 */
package dalvevio.umc.compat.kubejs.extendedae;

import dev.latvian.mods.kubejs.recipe.component.RecipeComponentTypeRegistry;
import dev.latvian.mods.kubejs.recipe.schema.RecipeNamespace;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchemaRegistry;

import dalvevio.umc.compat.kubejs.UmcKubeModule;
import dalvevio.umc.compat.kubejs.ae2.component.Ae2Components;
import dalvevio.umc.compat.kubejs.extendedae.schema.ExtendedAeSchemas;

/**
 * Kube module for ExtendedAE ({@code extendedae}). Registers component types and recipe schemas.
 */
public class ExtendedAeKubeModule implements UmcKubeModule {

    @Override
    public String modId() {
        return "extendedae";
    }

    @Override
    public void registerRecipeComponents(RecipeComponentTypeRegistry registry) {
        // ExtendedAE schemas build their amount ingredients from Ae2Components, so the AE2
        // component types are registered here as well.
        Ae2Components.register(registry);
    }

    @Override
    public void registerRecipeSchemas(RecipeSchemaRegistry registry) {
        // Each schema is registered in this namespace, so crystal_assembler, for example, becomes
        // extendedae:crystal_assembler.
        RecipeNamespace namespace = registry.namespace("extendedae");
        namespace.register("crystal_assembler", ExtendedAeSchemas.CRYSTAL_ASSEMBLER);
        namespace.register("circuit_cutter", ExtendedAeSchemas.CIRCUIT_CUTTER);
        namespace.register("crystal_fixer", ExtendedAeSchemas.CRYSTAL_FIXER);
    }

}
