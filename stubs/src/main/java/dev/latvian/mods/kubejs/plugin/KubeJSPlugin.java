// Stand-in for KubeJS's plug-in interface: every hook does nothing unless a plug-in overrides it.
package dev.latvian.mods.kubejs.plugin;

import java.util.Map;

import com.google.gson.JsonElement;

import dev.latvian.mods.kubejs.client.LangKubeEvent;
import dev.latvian.mods.kubejs.core.RecipeManagerKJS;
import dev.latvian.mods.kubejs.event.EventGroupRegistry;
import dev.latvian.mods.kubejs.generator.KubeAssetGenerator;
import dev.latvian.mods.kubejs.generator.KubeDataGenerator;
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

import net.minecraft.resources.ResourceLocation;

public interface KubeJSPlugin {
	default void init() {}

	default void initStartup() {}

	default void afterInit() {}

	default void registerBuilderTypes(BuilderTypeRegistry registry) {}

	default void registerServerRegistries(ServerRegistryRegistry registry) {}

	default void registerEvents(EventGroupRegistry registry) {}

	default void registerClasses(ClassFilter filter) {}

	default void registerBindings(BindingRegistry bindings) {}

	default void registerTypeWrappers(TypeWrapperRegistry registry) {}

	default void registerRecordDefaults(RecordDefaultsRegistry registry) {}

	default void registerTypeDescriptions(TypeDescriptionRegistry registry) {}

	default void registerRecipeFactories(RecipeFactoryRegistry registry) {}

	default void registerRecipeMappings(RecipeMappingRegistry registry) {}

	default void registerRecipeComponents(RecipeComponentTypeRegistry registry) {}

	default void registerRecipeSchemas(RecipeSchemaRegistry registry) {}

	default void registerRecipeSchemaFunctionTypes(RecipeSchemaFunctionRegistry registry) {}

	default void registerCustomRecipeSchemaFunctions(CustomRecipeSchemaFunctionRegistry registry) {}

	default void registerRecipePostProcessors(RecipePostProcessorTypeRegistry registry) {}

	default void registerIngredientActionTypes(IngredientActionTypeRegistry registry) {}

	default void generateData(KubeDataGenerator generator) {}

	default void generateAssets(KubeAssetGenerator generator) {}

	default void generateLang(LangKubeEvent event) {}

	default void clearCaches() {}

	default void beforeRecipeLoading(RecipesKubeEvent event, RecipeManagerKJS manager, Map<ResourceLocation, JsonElement> recipeJsons) {}

	default void beforeScriptsLoaded(ScriptManager manager) {}

	default void afterScriptsLoaded(ScriptManager manager) {}
}
