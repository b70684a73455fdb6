/*
 * Defines the KubeJS recipe keys and schemas for Create item application, conversion and haunting
 * recipes, and binds item application and conversion to their own recipe classes through
 * factories. Keys are shared across schemas and classes: HAUNTING reuses CONVERSION_INGREDIENTS,
 * and ConversionKubeRecipe reads the conversion keys to build its haunting twin, so changing a
 * key's bounds or name affects all of them.
 */
package dalvevio.umc.compat.kubejs.create.schema;

import dev.latvian.mods.kubejs.recipe.RecipeKey;
import dev.latvian.mods.kubejs.recipe.component.BooleanComponent;
import dev.latvian.mods.kubejs.recipe.component.IngredientComponent;
import dev.latvian.mods.kubejs.recipe.component.ItemStackComponent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.schema.KubeRecipeFactory;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchema;
import dev.latvian.mods.kubejs.util.IntBounds;

import java.util.List;

import dalvevio.umc.compat.kubejs.create.kube.ConversionKubeRecipe;
import dalvevio.umc.compat.kubejs.create.kube.ItemApplicationKubeRecipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public final class CreateSchemas {
    private CreateSchemas() {
    }

    private static final RecipeComponent<ItemStack> ITEM = ItemStackComponent.ITEM_STACK.instance();
    private static final RecipeComponent<Ingredient> INGREDIENT = IngredientComponent.INGREDIENT.instance();

    // ---- Item Application ----

    public static final RecipeKey<List<ItemStack>> ITEM_APPLICATION_RESULTS = ITEM.asList().outputKey("results");
    /**
     * Item application takes exactly two ingredients, while its results list has no bounds set.
     */
    public static final RecipeKey<List<Ingredient>> ITEM_APPLICATION_INGREDIENTS = INGREDIENT.asList()
            .withBounds(IntBounds.of(2, 2)).inputKey("ingredients");
    /**
     * Defaults to false when a script leaves it out; ItemApplicationKubeRecipe.keepHeldItem is the
     * way to set it.
     */
    public static final RecipeKey<Boolean> KEEP_HELD_ITEM = BooleanComponent.BOOLEAN
            .otherKey("keep_held_item").optional(false);

    /**
     * The constructor takes only results and ingredients, so keep_held_item comes from the
     * optional default or the chained method, and unique ids are derived from the results.
     */
    public static final RecipeSchema ITEM_APPLICATION = new RecipeSchema(
            ITEM_APPLICATION_RESULTS,
            ITEM_APPLICATION_INGREDIENTS,
            KEEP_HELD_ITEM)
            .factory(new KubeRecipeFactory(
                    ResourceLocation.fromNamespaceAndPath("umc", "create_item_application"),
                    ItemApplicationKubeRecipe.class, ItemApplicationKubeRecipe::new))
            .constructor(ITEM_APPLICATION_RESULTS, ITEM_APPLICATION_INGREDIENTS)
            .uniqueId(ITEM_APPLICATION_RESULTS);

    // ---- Conversion / Haunting ----

    private static final int MAX_PROCESSING_RESULTS = 12;

    /**
     * Exactly one result and one ingredient, which is what lets ConversionKubeRecipe.entity read
     * index 0 of each list.
     */
    public static final RecipeKey<List<ItemStack>> CONVERSION_RESULTS = ITEM.asList()
            .withBounds(IntBounds.of(1, 1)).outputKey("results");
    public static final RecipeKey<List<Ingredient>> CONVERSION_INGREDIENTS = INGREDIENT.asList()
            .withBounds(IntBounds.of(1, 1)).inputKey("ingredients");

    public static final RecipeSchema CONVERSION = new RecipeSchema(
            CONVERSION_RESULTS,
            CONVERSION_INGREDIENTS)
            .factory(new KubeRecipeFactory(
                    ResourceLocation.fromNamespaceAndPath("umc", "create_conversion"),
                    ConversionKubeRecipe.class, ConversionKubeRecipe::new))
            .uniqueId(CONVERSION_RESULTS);

    // Haunting shares Conversion's ingredients but allows several results.

    public static final RecipeKey<List<ItemStack>> HAUNTING_RESULTS = ITEM.asList()
            .withBounds(IntBounds.of(1, MAX_PROCESSING_RESULTS)).outputKey("results");

    /**
     * Unlike the two schemas above, HAUNTING has no factory, and it allows from one up to
     * MAX_PROCESSING_RESULTS, that is 12, results.
     */
    public static final RecipeSchema HAUNTING = new RecipeSchema(
            HAUNTING_RESULTS,
            CONVERSION_INGREDIENTS)
            .uniqueId(HAUNTING_RESULTS);
}
