/*
 * Defines KubeJS keys and schemas for three Functional Storage recipe types. A shared item stack
 * component and an optional ingredient component feed the keys. Copy-components recipes reuse the
 * shaped crafting layout, a list of pattern strings plus a map from characters to ingredients.
 * Framed recipes carry only a crafting book category, which defaults to MISC.
 */
package dalvevio.umc.compat.kubejs.functionalstorage.schema;

import dev.latvian.mods.kubejs.recipe.RecipeKey;
import dev.latvian.mods.kubejs.recipe.component.BookCategoryComponent;
import dev.latvian.mods.kubejs.recipe.component.IngredientComponent;
import dev.latvian.mods.kubejs.recipe.component.ItemStackComponent;
import dev.latvian.mods.kubejs.recipe.component.NumberComponent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.StringComponent;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchema;
import dev.latvian.mods.kubejs.recipe.schema.postprocessing.KeyPatternCleanupPostProcessor;
import dev.latvian.mods.kubejs.util.TinyMap;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Recipe schemas for Functional Storage: custom compacting, copy components and framed recipes.
 */
public final class FunctionalStorageSchemas {

    private FunctionalStorageSchemas() {}

    /**
     * Both components sit above the keys so they are initialized before any key uses them.
     */
    private static final RecipeComponent<ItemStack> ITEM = ItemStackComponent.ITEM_STACK.instance();
    /**
     * The same instance is also passed to the cleanup post-processor of the copy-components
     * schema.
     */
    private static final RecipeComponent<Ingredient> OPTIONAL_INGREDIENT = IngredientComponent.OPTIONAL_INGREDIENT.instance();

    // --- Custom Compacting: explicit lower_input + higher_input ---
    public static final RecipeKey<ItemStack> COMPACTING_LOWER =
            ITEM.inputKey("lower_input");
    /**
     * Both compacting keys are inputs and there is no output key, so this schema sets no uniqueId.
     */
    public static final RecipeKey<ItemStack> COMPACTING_HIGHER =
            ITEM.inputKey("higher_input");

    public static final RecipeSchema CUSTOM_COMPACTING = new RecipeSchema(
            COMPACTING_LOWER, COMPACTING_HIGHER
    )
            .constructor(COMPACTING_LOWER, COMPACTING_HIGHER);

    // --- Copy Components: shaped pattern + key, plus the components to copy ---
    public static final RecipeKey<ItemStack> COPY_RESULT =
            ITEM.outputKey("result");
    /**
     * Each string is one row of the shaped grid, and its characters refer to entries of COPY_KEY.
     */
    public static final RecipeKey<List<String>> COPY_PATTERN =
            StringComponent.STRING.instance().asList().otherKey("pattern");
    /**
     * asPatternKey maps single characters to ingredients, the map shape that a shaped recipe key
     * uses.
     */
    public static final RecipeKey<TinyMap<Character, Ingredient>> COPY_KEY =
            OPTIONAL_INGREDIENT.asPatternKey().inputKey("key");
    /**
     * This uses the ID string component, so each entry is read as a resource id naming a component
     * to copy.
     */
    public static final RecipeKey<List<String>> COPY_COMPONENTS =
            StringComponent.ID.instance().asList().otherKey("components");
    /**
     * This is a plain int under the camel-case JSON key copyIndex, with no range limit.
     */
    public static final RecipeKey<Integer> COPY_INDEX =
            NumberComponent.INT.otherKey("copyIndex");
    /**
     * It is optional with a default of MISC and is left out of the constructor, so it keeps MISC
     * unless set separately.
     */
    public static final RecipeKey<CraftingBookCategory> COPY_CATEGORY =
            BookCategoryComponent.CRAFTING_BOOK_CATEGORY.instance().otherKey("category")
                    .optional(CraftingBookCategory.MISC);

    /**
     * After the recipe is built, the post-processor works on the pattern and key entries by their
     * JSON names, so those strings must match the keys above.
     */
    public static final RecipeSchema COPY_COMPONENTS_RECIPE = new RecipeSchema(
            COPY_RESULT, COPY_PATTERN, COPY_KEY, COPY_COMPONENTS, COPY_INDEX, COPY_CATEGORY
    )
            .constructor(COPY_RESULT, COPY_PATTERN, COPY_KEY, COPY_COMPONENTS, COPY_INDEX)
            .postProcessor(new KeyPatternCleanupPostProcessor("pattern", "key", OPTIONAL_INGREDIENT))
            .uniqueId(COPY_RESULT);

    // --- Framed Recipe: only the category key is exposed ---
    public static final RecipeKey<CraftingBookCategory> FRAMED_CATEGORY =
            BookCategoryComponent.CRAFTING_BOOK_CATEGORY.instance().otherKey("category")
                    .optional(CraftingBookCategory.MISC).alwaysWrite();

    /**
     * No constructor is declared. alwaysWrite on its only key writes category to the JSON even
     * when the value is MISC.
     */
    public static final RecipeSchema FRAMED_RECIPE = new RecipeSchema(
            FRAMED_CATEGORY
    );

}
