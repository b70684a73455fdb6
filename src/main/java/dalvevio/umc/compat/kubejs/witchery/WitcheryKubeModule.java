/*
 * Connects the Enchanted integration to KubeJS by answering each registration hook with a fixed
 * set of entries. Those entries are two event groups, the hex colour recipe component, four recipe
 * schemas under the "enchanted" namespace with script-facing mapping names, and four item builder
 * types. Startup and data generation are not handled here; both hooks hand off to
 * WitcheryDispatcher. The schema names registered in the namespace and the paths passed to
 * WitcheryIds.enchanted in the mappings use the same four paths, so renaming one side means
 * renaming the other.
 */
package dalvevio.umc.compat.kubejs.witchery;

import dev.latvian.mods.kubejs.event.EventGroupRegistry;
import dev.latvian.mods.kubejs.generator.KubeDataGenerator;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponentTypeRegistry;
import dev.latvian.mods.kubejs.recipe.schema.RecipeMappingRegistry;
import dev.latvian.mods.kubejs.recipe.schema.RecipeNamespace;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchemaRegistry;
import dev.latvian.mods.kubejs.registry.BuilderTypeRegistry;

import dalvevio.umc.compat.kubejs.UmcKubeModule;
import dalvevio.umc.compat.kubejs.witchery.component.WitcheryComponents;
import dalvevio.umc.compat.kubejs.witchery.event.EnchantedEvents;
import dalvevio.umc.compat.kubejs.witchery.event.EnchantedStartup;
import dalvevio.umc.compat.kubejs.witchery.event.WitcheryDispatcher;
import dalvevio.umc.compat.kubejs.witchery.item.BrewItemBuilder;
import dalvevio.umc.compat.kubejs.witchery.item.ItemPoppetItemBuilder;
import dalvevio.umc.compat.kubejs.witchery.item.PlayerPoppetItemBuilder;
import dalvevio.umc.compat.kubejs.witchery.item.ThrowableBrewItemBuilder;
import dalvevio.umc.compat.kubejs.witchery.schema.WitcherySchemas;
import dalvevio.umc.compat.kubejs.witchery.util.WitcheryIds;

import net.minecraft.core.registries.Registries;

/**
 * Entrada del modulo de Witchery.
 * <p>Le indica a KubeJS qué eventos, componentes, recetas y builders usar.
 * Registra los builders para player_poppet, item_poppet, brew y throwable_brew, cada uno
 * en el {@link BuilderTypeRegistry} con su id.</p>
 */
public class WitcheryKubeModule implements UmcKubeModule {

    /** Namespace de Enchanted (Witchery). */
    @Override
    public String modId() {
        // The literal "enchanted" also appears in registerRecipeSchemas.
        return "enchanted";
    }

    @Override
    public void registerEvents(EventGroupRegistry registry) {
        // Both the regular group and the startup group are registered.
        registry.register(EnchantedEvents.GROUP);
        registry.register(EnchantedStartup.GROUP);
    }

    @Override
    public void registerRecipeComponents(RecipeComponentTypeRegistry registry) {
        // Delegates to WitcheryComponents, which registers its HEX_COLOUR component type.
        WitcheryComponents.register(registry);
    }

    @Override
    public void registerRecipeSchemas(RecipeSchemaRegistry registry) {
        // Every schema below is registered under this namespace, so the schema names double as
        // recipe type paths such as "kettle".
        RecipeNamespace ns = registry.namespace("enchanted");
        ns.register("kettle", WitcherySchemas.KETTLE);
        // The spinning schema is exposed under the path "wheel", not "spinning".
        ns.register("wheel", WitcherySchemas.SPINNING);
        ns.register("distilling", WitcherySchemas.DISTILLING);
        ns.register("byproduct", WitcherySchemas.BYPRODUCT);
    }

    @Override
    public void registerRecipeMappings(RecipeMappingRegistry registry) {
        registry.register("enchantedKettle", WitcheryIds.enchanted("kettle"));
        // Two mapping names point at the same "wheel" id, so scripts can use either
        // enchantedSpinning or enchantedWheel for the same recipe type.
        registry.register("enchantedSpinning", WitcheryIds.enchanted("wheel"));
        registry.register("enchantedWheel", WitcheryIds.enchanted("wheel"));
        registry.register("enchantedDistilling", WitcheryIds.enchanted("distilling"));
        registry.register("enchantedByproduct", WitcheryIds.enchanted("byproduct"));
    }

    @Override
    public void registerBuilderTypes(BuilderTypeRegistry registry) {
        // Each entry pairs an id with the builder class and its constructor, letting scripts
        // create items of these four types by id.
        registry.of(Registries.ITEM, items -> {
            items.add(WitcheryIds.enchanted("player_poppet"), PlayerPoppetItemBuilder.class, PlayerPoppetItemBuilder::new);
            items.add(WitcheryIds.enchanted("item_poppet"), ItemPoppetItemBuilder.class, ItemPoppetItemBuilder::new);
            items.add(WitcheryIds.enchanted("brew"), BrewItemBuilder.class, BrewItemBuilder::new);
            items.add(WitcheryIds.enchanted("throwable_brew"), ThrowableBrewItemBuilder.class, ThrowableBrewItemBuilder::new);
        });
    }

    @Override
    public void initStartup() {
        WitcheryDispatcher.postStartup();
    }

    @Override
    public void generateData(KubeDataGenerator generator) {
        // The generator is passed through so the dispatched data events can write their entries to
        // it.
        WitcheryDispatcher.postData(generator);
    }
}
