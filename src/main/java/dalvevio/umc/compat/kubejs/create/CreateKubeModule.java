/*
 * Connects Create to KubeJS through the UmcKubeModule hooks. It maps two script names to Create
 * recipe types and registers this mod's schemas under the create namespace. The item application
 * schema is registered every time. The conversion and haunting schemas are registered only when
 * isLoaded reports kubejs_create as absent.
 */
package dalvevio.umc.compat.kubejs.create;

import dev.latvian.mods.kubejs.recipe.schema.RecipeMappingRegistry;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchemaRegistry;

import dalvevio.umc.compat.kubejs.UmcKubeModule;
import dalvevio.umc.compat.kubejs.create.schema.CreateSchemas;

import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.LoadingModList;

/** Registers the Create compat module: item application, conversion and haunting schemas. */
public class CreateKubeModule implements UmcKubeModule {

    @Override
    public String modId() {
        return "create";
    }

    @Override
    public void registerRecipeMappings(RecipeMappingRegistry registry) {
        // Each mapping pairs a short name used in scripts with the full recipe type id it stands
        // for.
        registry.register("itemApplication", "create:item_application");
        registry.register("mysteriousConversion", "create:conversion");
    }

    @Override
    public void registerRecipeSchemas(RecipeSchemaRegistry registry) {
        registry.namespace("create").register("item_application", CreateSchemas.ITEM_APPLICATION);

        // kubejs_create registers its own conversion and haunting schemas, so only register ours
        // when it is absent.
        if (!isLoaded("kubejs_create")) {
            registry.namespace("create").register("conversion", CreateSchemas.CONVERSION);
            registry.namespace("create").register("haunting", CreateSchemas.HAUNTING);
        }
    }

    private static boolean isLoaded(String modId) {
        // When ModList.get() returns null, the check falls back to the mod files known to
        // LoadingModList, so the schema step still gets an answer.
        if (ModList.get() != null) {
            return ModList.get().isLoaded(modId);
        }
        return LoadingModList.get().getModFileById(modId) != null;
    }
}
