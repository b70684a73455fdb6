/*
 * Declares the custom recipe component types that the AE2 schemas use and registers them with
 * KubeJS. Each type has an id in the umc namespace and a factory for its component. The register
 * method adds all six types to a registry, and the of method returns the component instance of a
 * given type for use on schema keys.
 */
package dalvevio.umc.compat.kubejs.ae2.component;

import com.google.gson.JsonElement;

import dev.latvian.mods.kubejs.recipe.component.EnumComponent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponentType;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponentTypeRegistry;
import dev.latvian.mods.kubejs.recipe.component.SizedIngredientComponent;

import dalvevio.umc.compat.kubejs.ae2.type.AeStack;
import dalvevio.umc.compat.kubejs.ae2.type.EntropyMode;
import dalvevio.umc.compat.kubejs.ae2.type.InscriberMode;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.crafting.SizedIngredient;

/**
 * Tipos de componente personalizados para las recetas de AE2.
 */
public final class Ae2Components {
    /** json crudo, guardado tal cual */
    public static final RecipeComponentType<JsonElement> JSON =
            RecipeComponentType.unit(id("json"), JsonComponent::new);
    /** id de un objeto registrado */
    public static final RecipeComponentType<Item> ITEM_ID =
            RecipeComponentType.unit(id("item_id"), ItemIdComponent::new);
    /** ingrediente con cantidad */
    public static final RecipeComponentType<SizedIngredient> AMOUNT_INGREDIENT =
            RecipeComponentType.unit(id("amount_ingredient"),
                    type -> new AmountIngredientComponent(type, SizedIngredientComponent.NESTED.instance()));
    /** pila generica de AE2: objeto o fluido, p. ej. '2x minecraft:water' */
    public static final RecipeComponentType<AeStack> AE_STACK =
            RecipeComponentType.unit(id("generic_stack"), AeStackComponent::new);
    /** mode del inscriber */
    public static final RecipeComponentType<InscriberMode> INSCRIBER_MODE =
            EnumComponent.of(id("inscriber_mode"), InscriberMode.class);
    /** mode de ae2:entropy */
    public static final RecipeComponentType<EntropyMode> ENTROPY_MODE =
            EnumComponent.of(id("entropy_mode"), EntropyMode.class);

    /**
     * Holds the registry that received the last registration, so a repeated call with that same
     * registry does nothing.
     */
    private static RecipeComponentTypeRegistry lastRegistry;

    private Ae2Components() {
    }

    /**
     * Registra los componentes una sola vez por registro.
     */
    public static synchronized void register(RecipeComponentTypeRegistry registry) {
        // This is an identity check, not equals, so any different registry instance gets all six
        // types again; with the sequence A, B, A, registry A is filled twice. Because the method
        // is synchronized, the check and the assignment happen together, and two threads cannot
        // both register into the same registry.
        if (lastRegistry != registry) {
            lastRegistry = registry;
            registry.register(JSON);
            registry.register(ITEM_ID);
            registry.register(AMOUNT_INGREDIENT);
            registry.register(AE_STACK);
            registry.register(INSCRIBER_MODE);
            registry.register(ENTROPY_MODE);
        }
    }

    /**
     * Returns the component bound to the type, for use when declaring recipe keys.
     */
    public static <T> RecipeComponent<T> of(RecipeComponentType<T> type) {
        return type.instance();
    }

    /**
     * Every id is umc:<path>; for example, id("json") gives umc:json.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("umc", path);
    }
}
