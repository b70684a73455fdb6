/*
 * Plugs Excessive Utilities recipe support into the UMC KubeJS module interface under the mod id
 * excessive_utilities. Component registration is delegated to ExuComponents, and schema
 * registration maps recipe type names in the excessive_utilities namespace to ExuSchemas
 * constants.
 */
package dalvevio.umc.compat.kubejs.excessiveutilities;

import dev.latvian.mods.kubejs.recipe.component.RecipeComponentTypeRegistry;
import dev.latvian.mods.kubejs.recipe.schema.RecipeNamespace;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchemaRegistry;

import dalvevio.umc.compat.kubejs.UmcKubeModule;
import dalvevio.umc.compat.kubejs.excessiveutilities.component.ExuComponents;
import dalvevio.umc.compat.kubejs.excessiveutilities.schema.ExuSchemas;

public class ExcessiveUtilitiesKubeModule implements UmcKubeModule {
    @Override
    public String modId() {
        return "excessive_utilities";
    }

    @Override
    public void registerRecipeComponents(RecipeComponentTypeRegistry registry) {
        // Adds the five component types declared in ExuComponents: the block-or-tag type plus four
        // enum types.
        ExuComponents.register(registry);
    }

    @Override
    public void registerRecipeSchemas(RecipeSchemaRegistry registry) {
        // Each of the fourteen registrations pairs a recipe type name in this namespace, such as
        // crusher for excessive_utilities:crusher, with its schema; supporting another type takes
        // one more line here and a matching schema in ExuSchemas.
        RecipeNamespace namespace = registry.namespace("excessive_utilities");
        namespace.register("crusher", ExuSchemas.CRUSHER);
        namespace.register("enchanter", ExuSchemas.ENCHANTER);
        namespace.register("qed", ExuSchemas.QED);
        namespace.register("resonator", ExuSchemas.RESONATOR);
        namespace.register("world_interaction_item", ExuSchemas.WORLD_INTERACTION_ITEM);
        namespace.register("world_interaction_fluid", ExuSchemas.WORLD_INTERACTION_FLUID);
        namespace.register("single_item_fuel", ExuSchemas.SINGLE_ITEM_FUEL);
        namespace.register("item_and_fluid_fuel", ExuSchemas.ITEM_AND_FLUID_FUEL);
        namespace.register("magmatic_fuel", ExuSchemas.MAGMATIC_FUEL);
        namespace.register("shaped_division", ExuSchemas.SHAPED_DIVISION);
        namespace.register("shaped_unstable", ExuSchemas.SHAPED_UNSTABLE);
        namespace.register("keep_paintbrush", ExuSchemas.KEEP_PAINTBRUSH);
        namespace.register("damage_glass_cutter", ExuSchemas.DAMAGE_GLASS_CUTTER);
        namespace.register("snow_globe", ExuSchemas.SNOW_GLOBE);
    }
}
