/*
 * Plugs AE2 recipe support into the shared module contract. Components are registered first
 * through Ae2Components, and then each AE2 recipe type id is tied to its schema, which gives
 * scripts a builder for that type.
 */
package dalvevio.umc.compat.kubejs.ae2;

import dev.latvian.mods.kubejs.recipe.component.RecipeComponentTypeRegistry;
import dev.latvian.mods.kubejs.recipe.schema.RecipeNamespace;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchemaRegistry;

import dalvevio.umc.compat.kubejs.UmcKubeModule;
import dalvevio.umc.compat.kubejs.ae2.component.Ae2Components;
import dalvevio.umc.compat.kubejs.ae2.schema.Ae2Schemas;

public class Ae2KubeModule implements UmcKubeModule {
    @Override
    public String modId() {
        return "ae2";
    }

    @Override
    public void registerRecipeComponents(RecipeComponentTypeRegistry registry) {
        Ae2Components.register(registry);
    }

    @Override
    public void registerRecipeSchemas(RecipeSchemaRegistry registry) {
        // Every registration below lands in the ae2 namespace, so the first argument is only the
        // path; for example, "inscriber" becomes ae2:inscriber.
        RecipeNamespace ae2 = registry.namespace("ae2");
        ae2.register("inscriber", Ae2Schemas.INSCRIBER);
        ae2.register("transform", Ae2Schemas.TRANSFORM);
        ae2.register("charger", Ae2Schemas.CHARGER);
        ae2.register("matter_cannon", Ae2Schemas.MATTER_CANNON);
        ae2.register("entropy", Ae2Schemas.ENTROPY);
        ae2.register("storage_cell_upgrade", Ae2Schemas.STORAGE_CELL_UPGRADE);
        ae2.register("storage_cell_disassembly", Ae2Schemas.STORAGE_CELL_DISASSEMBLY);
        ae2.register("crafting_unit_transform", Ae2Schemas.CRAFTING_UNIT_TRANSFORM);
        ae2.register("quartz_cutting", Ae2Schemas.QUARTZ_CUTTING);
        // Three ids share the SPECIAL schema, but each one is registered separately so that each
        // gets its own entry.
        ae2.register("add_item_upgrade", Ae2Schemas.SPECIAL);
        ae2.register("remove_item_upgrade", Ae2Schemas.SPECIAL);
        ae2.register("facade", Ae2Schemas.SPECIAL);
    }
}
