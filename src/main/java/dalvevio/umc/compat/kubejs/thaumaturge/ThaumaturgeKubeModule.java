/*
 * Connects Thaumaturge recipes and events to KubeJS by passing each registration hook on to helper
 * classes: event groups, custom recipe component types, recipe schemas under the "thaumaturge"
 * namespace, and script-facing mapping names. The schema ids registered in registerRecipeSchemas
 * are the same path strings that registerRecipeMappings passes to ThaumaturgeIds.thaumaturge, so
 * renaming one side means renaming the other. Startup wiring and data generation both go to
 * ThaumaturgeDispatcher.
 */
package dalvevio.umc.compat.kubejs.thaumaturge;

import dev.latvian.mods.kubejs.event.EventGroupRegistry;
import dev.latvian.mods.kubejs.generator.KubeDataGenerator;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponentTypeRegistry;
import dev.latvian.mods.kubejs.recipe.schema.RecipeMappingRegistry;
import dev.latvian.mods.kubejs.recipe.schema.RecipeNamespace;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchemaRegistry;

import dalvevio.umc.compat.kubejs.UmcKubeModule;
import dalvevio.umc.compat.kubejs.thaumaturge.component.ThaumaturgeComponents;
import dalvevio.umc.compat.kubejs.thaumaturge.event.ThaumaturgeDispatcher;
import dalvevio.umc.compat.kubejs.thaumaturge.event.ThaumaturgeEvents;
import dalvevio.umc.compat.kubejs.thaumaturge.event.ThaumaturgeStartup;
import dalvevio.umc.compat.kubejs.thaumaturge.schema.ThaumaturgeSchemas;
import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeIds;

/**
 * KubeJS module for Thaumaturge: registers its event groups, recipe components, recipe schemas
 * and recipe mappings.
 */
public class ThaumaturgeKubeModule implements UmcKubeModule {

    @Override
    public String modId() {
        // The schema namespace below repeats this literal rather than reading it, so the two must
        // be changed together.
        return "thaumaturge";
    }

    @Override
    public void registerEvents(EventGroupRegistry registry) {
        // Both the regular and the startup event groups are registered here, so scripts can
        // subscribe to either.
        registry.register(ThaumaturgeEvents.GROUP);
        registry.register(ThaumaturgeStartup.GROUP);
    }

    @Override
    public void registerRecipeComponents(RecipeComponentTypeRegistry registry) {
        // Registers the aspect, research and JSON object component types in one call.
        ThaumaturgeComponents.register(registry);
    }

    @Override
    public void registerRecipeSchemas(RecipeSchemaRegistry registry) {
        // Each schema id registered below becomes a recipe type id inside this namespace.
        RecipeNamespace namespace = registry.namespace("thaumaturge");
        namespace.register("arcane_workbench_shaped", ThaumaturgeSchemas.ARCANE_SHAPED);
        namespace.register("arcane_workbench_shapeless", ThaumaturgeSchemas.ARCANE_SHAPELESS);
        namespace.register("crucible", ThaumaturgeSchemas.CRUCIBLE);
        namespace.register("infusion", ThaumaturgeSchemas.INFUSION);
        namespace.register("infusion_enchantment", ThaumaturgeSchemas.INFUSION_ENCHANTMENT);
        namespace.register("runic_augment", ThaumaturgeSchemas.RUNIC_AUGMENT);
        namespace.register("dust_trigger_simple", ThaumaturgeSchemas.DUST_TRIGGER_SIMPLE);
        namespace.register("dust_trigger_tag", ThaumaturgeSchemas.DUST_TRIGGER_TAG);
        namespace.register("dust_trigger_multiblock", ThaumaturgeSchemas.DUST_TRIGGER_MULTIBLOCK);
        // These types share the loose SPECIAL schema.
        namespace.register("salis_mundus", ThaumaturgeSchemas.SPECIAL);
        namespace.register("label_filter", ThaumaturgeSchemas.SPECIAL);
    }

    @Override
    public void registerRecipeMappings(RecipeMappingRegistry registry) {
        // Each path must match a schema id registered above; a mismatch would point the mapping at
        // a type with no schema.
        registry.register("thaumaturgeArcaneShaped", ThaumaturgeIds.thaumaturge("arcane_workbench_shaped"));
        registry.register("thaumaturgeArcaneShapeless", ThaumaturgeIds.thaumaturge("arcane_workbench_shapeless"));
        registry.register("thaumaturgeCrucible", ThaumaturgeIds.thaumaturge("crucible"));
        registry.register("thaumaturgeInfusion", ThaumaturgeIds.thaumaturge("infusion"));
        registry.register("thaumaturgeInfusionEnchantment", ThaumaturgeIds.thaumaturge("infusion_enchantment"));
        registry.register("thaumaturgeRunicAugment", ThaumaturgeIds.thaumaturge("runic_augment"));
        // The script name has no "Simple" suffix, but it targets the dust_trigger_simple schema.
        registry.register("thaumaturgeDustTrigger", ThaumaturgeIds.thaumaturge("dust_trigger_simple"));
        registry.register("thaumaturgeDustTriggerTag", ThaumaturgeIds.thaumaturge("dust_trigger_tag"));
        registry.register("thaumaturgeDustTriggerMultiblock", ThaumaturgeIds.thaumaturge("dust_trigger_multiblock"));
    }

    @Override
    public void initStartup() {
        // Delegates startup wiring to ThaumaturgeDispatcher, which is shared with data generation.
        ThaumaturgeDispatcher.installStartupBridge();
    }

    @Override
    public void generateData(KubeDataGenerator generator) {
        // Passes the generator to the dispatcher unchanged.
        ThaumaturgeDispatcher.postData(generator);
    }
}
