/*
 * Holds one shared type constant for each custom component and adds all three to the KubeJS
 * registry when the module calls register during component registration; of returns a type's
 * single instance for other code to use.
 */
package dalvevio.umc.compat.kubejs.thaumaturge.component;

import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponentType;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponentTypeRegistry;

import net.minecraft.resources.ResourceLocation;

/**
 * Thaumaturge-specific recipe component types, registered as unit types under the "umc"
 * namespace.
 */
public final class ThaumaturgeComponents {

    /**
     * The factory gets the type itself, and each component's toString prints that type.
     */
    public static final RecipeComponentType<AspectAmount> ASPECT = RecipeComponentType.unit(
            id("thaumaturge_aspect"),
            AspectAmountComponent::new
    );

    public static final RecipeComponentType<ResearchGate> RESEARCH = RecipeComponentType.unit(
            id("thaumaturge_research"),
            ResearchGateComponent::new
    );

    /**
     * Backs values that are passed through as raw JSON objects.
     */
    public static final RecipeComponentType<JsonObject> JSON_OBJECT = RecipeComponentType.unit(
            id("thaumaturge_json_object"),
            JsonObjectComponent::new
    );

    private ThaumaturgeComponents() {
    }

    /**
     * The ids use the "umc" namespace, not "thaumaturge", so the types are named
     * umc:thaumaturge_aspect and so on.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("umc", path);
    }

    /**
     * Registers every component type with the given registry.
     */
    public static void register(RecipeComponentTypeRegistry registry) {
        // A new type constant needs its own line here to be registered.
        registry.register(ASPECT);
        registry.register(RESEARCH);
        registry.register(JSON_OBJECT);
    }

    /**
     * @return the unit instance for a type.
     */
    public static <T> RecipeComponent<T> of(RecipeComponentType<T> type) {
        // Returns the one instance that the unit type holds rather than creating a new component.
        return type.instance();
    }
}
