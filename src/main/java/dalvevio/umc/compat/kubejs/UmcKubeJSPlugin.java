/*
 * Serves as this mod's single KubeJS plugin and fans every overridden plugin hook out to the
 * compat modules that are currently enabled. Each hook passes its arguments unchanged to the same
 * hook on each module, in the order KubeModules lists them. No state is kept here. Every hook asks
 * KubeModules afresh, so the module set reflects the config and the loaded mods at the moment that
 * hook fires.
 */
package dalvevio.umc.compat.kubejs;

import com.google.gson.JsonElement;

import dev.latvian.mods.kubejs.client.LangKubeEvent;
import dev.latvian.mods.kubejs.core.RecipeManagerKJS;
import dev.latvian.mods.kubejs.event.EventGroupRegistry;
import dev.latvian.mods.kubejs.generator.KubeAssetGenerator;
import dev.latvian.mods.kubejs.generator.KubeDataGenerator;
import dev.latvian.mods.kubejs.plugin.ClassFilter;
import dev.latvian.mods.kubejs.plugin.KubeJSPlugin;
import dev.latvian.mods.kubejs.recipe.RecipesKubeEvent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponentTypeRegistry;
import dev.latvian.mods.kubejs.recipe.ingredientaction.IngredientActionTypeRegistry;
import dev.latvian.mods.kubejs.recipe.schema.RecipeFactoryRegistry;
import dev.latvian.mods.kubejs.recipe.schema.RecipeMappingRegistry;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchemaRegistry;
import dev.latvian.mods.kubejs.recipe.schema.function.CustomRecipeSchemaFunctionRegistry;
import dev.latvian.mods.kubejs.recipe.schema.function.RecipeSchemaFunctionRegistry;
import dev.latvian.mods.kubejs.recipe.schema.postprocessing.RecipePostProcessorTypeRegistry;
import dev.latvian.mods.kubejs.registry.BuilderTypeRegistry;
import dev.latvian.mods.kubejs.registry.ServerRegistryRegistry;
import dev.latvian.mods.kubejs.script.BindingRegistry;
import dev.latvian.mods.kubejs.script.RecordDefaultsRegistry;
import dev.latvian.mods.kubejs.script.ScriptManager;
import dev.latvian.mods.kubejs.script.TypeDescriptionRegistry;
import dev.latvian.mods.kubejs.script.TypeWrapperRegistry;

import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;

/**
 * Any KubeJSPlugin hook that is not overridden here runs the interface's own behaviour for this
 * plugin and is never forwarded to the modules. A hook only reaches them once it is overridden in
 * the same pattern.
 */
public class UmcKubeJSPlugin implements KubeJSPlugin {


    /**
     * Calls enabled() on each use, so the config filter and the loaded-mod filter run once per
     * hook call. Modules run one at a time, and an exception thrown by one module stops the
     * remaining modules for that hook.
     */
    private static void each(Consumer<UmcKubeModule> action) {
        KubeModules.enabled().forEach(action);
    }

    @Override
    public void init() {
        // UmcKubeModule extends KubeJSPlugin, so the interface method reference applies directly
        // to each module. The other no-argument hooks use this same form.
        each(KubeJSPlugin::init);
    }

    @Override
    public void initStartup() {
        each(KubeJSPlugin::initStartup);
    }

    @Override
    public void afterInit() {
        each(KubeJSPlugin::afterInit);
    }

    @Override
    public void registerBuilderTypes(BuilderTypeRegistry registry) {
        // All modules receive the same registry object, so each later module works on the registry
        // that earlier modules have already written to.
        each(module -> module.registerBuilderTypes(registry));
    }

    @Override
    public void registerServerRegistries(ServerRegistryRegistry registry) {
        each(module -> module.registerServerRegistries(registry));
    }

    @Override
    public void registerEvents(EventGroupRegistry registry) {
        each(module -> module.registerEvents(registry));
    }

    @Override
    public void registerClasses(ClassFilter filter) {
        each(module -> module.registerClasses(filter));
    }

    @Override
    public void registerBindings(BindingRegistry bindings) {
        each(module -> module.registerBindings(bindings));
    }

    @Override
    public void registerTypeWrappers(TypeWrapperRegistry registry) {
        each(module -> module.registerTypeWrappers(registry));
    }

    @Override
    public void registerRecordDefaults(RecordDefaultsRegistry registry) {
        each(module -> module.registerRecordDefaults(registry));
    }

    @Override
    public void registerTypeDescriptions(TypeDescriptionRegistry registry) {
        each(module -> module.registerTypeDescriptions(registry));
    }

    @Override
    public void registerRecipeFactories(RecipeFactoryRegistry registry) {
        each(module -> module.registerRecipeFactories(registry));
    }

    @Override
    public void registerRecipeMappings(RecipeMappingRegistry registry) {
        each(module -> module.registerRecipeMappings(registry));
    }

    @Override
    public void registerRecipeComponents(RecipeComponentTypeRegistry registry) {
        // The Advanced AE module uses this hook to register the AE2 component types that its
        // reaction schema keys are built from.
        each(module -> module.registerRecipeComponents(registry));
    }

    @Override
    public void registerRecipeSchemas(RecipeSchemaRegistry registry) {
        // When enabled, the Advanced AE module uses this hook to add its reaction schema under its
        // own namespace.
        each(module -> module.registerRecipeSchemas(registry));
    }

    @Override
    public void registerRecipeSchemaFunctionTypes(RecipeSchemaFunctionRegistry registry) {
        each(module -> module.registerRecipeSchemaFunctionTypes(registry));
    }

    @Override
    public void registerCustomRecipeSchemaFunctions(CustomRecipeSchemaFunctionRegistry registry) {
        each(module -> module.registerCustomRecipeSchemaFunctions(registry));
    }

    @Override
    public void registerRecipePostProcessors(RecipePostProcessorTypeRegistry registry) {
        each(module -> module.registerRecipePostProcessors(registry));
    }

    @Override
    public void registerIngredientActionTypes(IngredientActionTypeRegistry registry) {
        each(module -> module.registerIngredientActionTypes(registry));
    }

    @Override
    public void generateData(KubeDataGenerator generator) {
        each(module -> module.generateData(generator));
    }

    @Override
    public void generateAssets(KubeAssetGenerator generator) {
        each(module -> module.generateAssets(generator));
    }

    @Override
    public void generateLang(LangKubeEvent event) {
        each(module -> module.generateLang(event));
    }

    @Override
    public void clearCaches() {
        each(KubeJSPlugin::clearCaches);
    }

    @Override
    public void beforeRecipeLoading(RecipesKubeEvent event, RecipeManagerKJS manager, Map<ResourceLocation, JsonElement> recipeJsons) {
        // Every module gets the same recipeJsons map reference, so any change one module makes to
        // it is visible to the modules after it.
        each(module -> module.beforeRecipeLoading(event, manager, recipeJsons));
    }

    @Override
    public void beforeScriptsLoaded(ScriptManager manager) {
        each(module -> module.beforeScriptsLoaded(manager));
    }

    @Override
    public void afterScriptsLoaded(ScriptManager manager) {
        each(module -> module.afterScriptsLoaded(manager));
    }
}
