/*
 * Connects Mystical Agriculture support to the module hooks. It registers the MysticalEvents group
 * and the recipe schemas. In beforeRecipeLoading it fires the recipes event, giving it the recipe
 * JSON map so that recipes added by scripts are written straight into that map.
 */
package dalvevio.umc.compat.kubejs.mysticalagriculture;

import com.google.gson.JsonElement;

import dev.latvian.mods.kubejs.core.RecipeManagerKJS;
import dev.latvian.mods.kubejs.event.EventGroupRegistry;
import dev.latvian.mods.kubejs.recipe.RecipesKubeEvent;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchemaRegistry;
import dev.latvian.mods.kubejs.script.ScriptType;

import java.util.Map;

import dalvevio.umc.compat.kubejs.UmcKubeModule;

import net.minecraft.resources.ResourceLocation;

/// KubeJS declarations for Mystical Agriculture: recipe schemas and a recipes event
/// whose generated seed recipes carry NeoForge `mod_loaded` conditions.
public class MysticalAgricultureKubeModule implements UmcKubeModule {

    @Override
    public String modId() {
        return "mysticalagriculture";
    }

    @Override
    public void registerEvents(EventGroupRegistry registry) {
        registry.register(MysticalEvents.GROUP);
    }

    @Override
    public void registerRecipeSchemas(RecipeSchemaRegistry registry) {
        MysticalRecipeSchemas.register(registry);
    }

    @Override
    public void beforeRecipeLoading(RecipesKubeEvent event, RecipeManagerKJS manager,
            Map<ResourceLocation, JsonElement> recipeJsons) {
        // When no script listens, the event is never built or posted, and the map stays unchanged.
        if (MysticalEvents.RECIPES.hasListeners()) {
            MysticalEvents.RECIPES.post(ScriptType.SERVER,
                    new MysticalRecipesKubeEvent(event, recipeJsons));
        }
    }
}
