/*
 * Adds chainable script methods that set keep_held_item; the no-argument form sets it to true,
 * overriding the schema's false default.
 */
package dalvevio.umc.compat.kubejs.create.kube;

import dev.latvian.mods.kubejs.recipe.KubeRecipe;

import dalvevio.umc.compat.kubejs.create.schema.CreateSchemas;

public class ItemApplicationKubeRecipe extends KubeRecipe {
    public KubeRecipe keepHeldItem() {
        return setValue(CreateSchemas.KEEP_HELD_ITEM, true);
    }

    public KubeRecipe keepHeldItem(boolean keep) {
        return setValue(CreateSchemas.KEEP_HELD_ITEM, keep);
    }
}
