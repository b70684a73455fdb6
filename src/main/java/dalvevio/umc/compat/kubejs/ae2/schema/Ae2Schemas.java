/*
 * Declares the KubeJS recipe keys and schemas for AE2 recipe types as static constants. Each key
 * ties a JSON field name to a component that reads and writes its value. Schemas group those keys,
 * list the positional argument orders a script may use, and in some cases attach a factory for a
 * custom recipe class. Java initialises static fields top-down, so the shared components must come
 * before the keys and the keys before their schemas; moving a schema above a key it uses would
 * hand it null.
 */
package dalvevio.umc.compat.kubejs.ae2.schema;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.recipe.KubeRecipe;
import dev.latvian.mods.kubejs.recipe.RecipeKey;
import dev.latvian.mods.kubejs.recipe.component.BlockComponent;
import dev.latvian.mods.kubejs.recipe.component.IngredientComponent;
import dev.latvian.mods.kubejs.recipe.component.ItemStackComponent;
import dev.latvian.mods.kubejs.recipe.component.NumberComponent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.schema.KubeRecipeFactory;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchema;
import dev.latvian.mods.kubejs.util.IntBounds;

import java.util.List;
import java.util.function.Supplier;

import dalvevio.umc.compat.kubejs.ae2.component.Ae2Components;
import dalvevio.umc.compat.kubejs.ae2.component.NestedComponent;
import dalvevio.umc.compat.kubejs.ae2.kube.EntropyKubeRecipe;
import dalvevio.umc.compat.kubejs.ae2.kube.InscriberKubeRecipe;
import dalvevio.umc.compat.kubejs.ae2.kube.TransformKubeRecipe;
import dalvevio.umc.compat.kubejs.ae2.type.EntropyMode;
import dalvevio.umc.compat.kubejs.ae2.type.InscriberMode;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

/**
 * All KubeJS {@link RecipeSchema} entries for our AE2 recipe types, organised
 * by what they target.
 */
public final class Ae2Schemas {
    /**
     * The private constructor stops instantiation, since the class only holds constants.
     */
    private Ae2Schemas() {}

    /**
     * Shared component instances, reused by several keys below. They must stay above every key
     * built from them.
     */
    private static final RecipeComponent<ItemStack> ITEM = ItemStackComponent.ITEM_STACK.instance();
    private static final RecipeComponent<Ingredient> INGREDIENT = IngredientComponent.INGREDIENT.instance();
    private static final RecipeComponent<Ingredient> OPTIONAL_INGREDIENT = IngredientComponent.OPTIONAL_INGREDIENT.instance();
    private static final RecipeComponent<JsonElement> JSON = Ae2Components.of(Ae2Components.JSON);
    private static final RecipeComponent<Item> ITEM_ID = Ae2Components.of(Ae2Components.ITEM_ID);

    // --- Inscriber ---

    public static final RecipeKey<ItemStack> INSCRIBER_RESULT = ITEM.outputKey("result");
    /**
     * The middle slot is required and uses the plain ingredient component. Top and bottom use the
     * optional variant and default to Ingredient.EMPTY, so a result plus a middle is already a
     * complete inscriber recipe.
     */
    public static final RecipeKey<Ingredient> INSCRIBER_MIDDLE =
            new NestedComponent<>(INGREDIENT, "ingredients").inputKey("middle");
    public static final RecipeKey<Ingredient> INSCRIBER_TOP =
            new NestedComponent<>(OPTIONAL_INGREDIENT, "ingredients").inputKey("top").optional(Ingredient.EMPTY);
    public static final RecipeKey<Ingredient> INSCRIBER_BOTTOM =
            new NestedComponent<>(OPTIONAL_INGREDIENT, "ingredients").inputKey("bottom").optional(Ingredient.EMPTY);
    /**
     * The mode defaults to INSCRIBE. alwaysWrite puts it in the output even when it is left at
     * that default.
     */
    public static final RecipeKey<InscriberMode> INSCRIBER_MODE =
            Ae2Components.of(Ae2Components.INSCRIBER_MODE).otherKey("mode").optional(InscriberMode.INSCRIBE).alwaysWrite();

    /**
     * Scripts may pass two to five positional arguments in this fixed order. For example, (result,
     * middle, top) leaves bottom as EMPTY and mode as INSCRIBE. A bottom cannot be given
     * positionally without a top. The recipe id is derived from the result.
     */
    public static final RecipeSchema INSCRIBER = new RecipeSchema(
            INSCRIBER_RESULT, INSCRIBER_MIDDLE, INSCRIBER_TOP, INSCRIBER_BOTTOM, INSCRIBER_MODE
    )
            .factory(factory("ae2_inscriber", InscriberKubeRecipe.class, InscriberKubeRecipe::new))
            .constructor(INSCRIBER_RESULT, INSCRIBER_MIDDLE)
            .constructor(INSCRIBER_RESULT, INSCRIBER_MIDDLE, INSCRIBER_TOP)
            .constructor(INSCRIBER_RESULT, INSCRIBER_MIDDLE, INSCRIBER_TOP, INSCRIBER_BOTTOM)
            .constructor(INSCRIBER_RESULT, INSCRIBER_MIDDLE, INSCRIBER_TOP, INSCRIBER_BOTTOM, INSCRIBER_MODE)
            .uniqueId(INSCRIBER_RESULT);

    // --- Transform ---

    public static final RecipeKey<ItemStack> TRANSFORM_RESULT = ITEM.outputKey("result");
    /**
     * No size bounds are set on this list, unlike the quartz cutting ingredient list.
     */
    public static final RecipeKey<List<Ingredient>> TRANSFORM_INGREDIENTS =
            INGREDIENT.asList().inputKey("ingredients");
    /**
     * defaultOptional lets the circumstance be omitted. None of the constructors accepts it
     * positionally.
     */
    public static final RecipeKey<JsonElement> TRANSFORM_CIRCUMSTANCE =
            JSON.otherKey("circumstance").defaultOptional();

    /**
     * Only the (result, ingredients) order is offered.
     */
    public static final RecipeSchema TRANSFORM = new RecipeSchema(
            TRANSFORM_RESULT, TRANSFORM_INGREDIENTS, TRANSFORM_CIRCUMSTANCE
    )
            .factory(factory("ae2_transform", TransformKubeRecipe.class, TransformKubeRecipe::new))
            .constructor(TRANSFORM_RESULT, TRANSFORM_INGREDIENTS)
            .uniqueId(TRANSFORM_RESULT);

    // --- Charger ---

    public static final RecipeKey<ItemStack> CHARGER_RESULT = ITEM.outputKey("result");
    /**
     * This is a single ingredient rather than a list.
     */
    public static final RecipeKey<Ingredient> CHARGER_INGREDIENT = INGREDIENT.inputKey("ingredient");

    /**
     * No factory is set here, unlike inscriber, transform and entropy.
     */
    public static final RecipeSchema CHARGER = new RecipeSchema(CHARGER_RESULT, CHARGER_INGREDIENT)
            .constructor(CHARGER_RESULT, CHARGER_INGREDIENT)
            .uniqueId(CHARGER_RESULT);

    // --- Matter Cannon ---

    public static final RecipeKey<Ingredient> MATTER_CANNON_AMMO = INGREDIENT.inputKey("ammo");
    /**
     * The weight is a float with no default, so it is required. No uniqueId is set because this
     * schema has no output key.
     */
    public static final RecipeKey<Float> MATTER_CANNON_WEIGHT = NumberComponent.FLOAT.otherKey("weight");

    /**
     * The constructor takes the ammo first, then the weight.
     */
    public static final RecipeSchema MATTER_CANNON = new RecipeSchema(MATTER_CANNON_AMMO, MATTER_CANNON_WEIGHT)
            .constructor(MATTER_CANNON_AMMO, MATTER_CANNON_WEIGHT);

    // --- Entropy ---

    public static final RecipeKey<EntropyMode> ENTROPY_MODE =
            Ae2Components.of(Ae2Components.ENTROPY_MODE).otherKey("mode");
    /**
     * Input and output default to an empty JSON object and are always written, so the recipe JSON
     * carries both fields even when the one-argument constructor is used.
     */
    public static final RecipeKey<JsonElement> ENTROPY_INPUT =
            JSON.otherKey("input").optional(new JsonObject()).alwaysWrite();
    public static final RecipeKey<JsonElement> ENTROPY_OUTPUT =
            JSON.otherKey("output").optional(new JsonObject()).alwaysWrite();

    /**
     * Two forms are offered: mode alone, with both JSON fields left as empty objects, or mode,
     * input and output together.
     */
    public static final RecipeSchema ENTROPY = new RecipeSchema(ENTROPY_MODE, ENTROPY_INPUT, ENTROPY_OUTPUT)
            .factory(factory("ae2_entropy", EntropyKubeRecipe.class, EntropyKubeRecipe::new))
            .constructor(ENTROPY_MODE)
            .constructor(ENTROPY_MODE, ENTROPY_INPUT, ENTROPY_OUTPUT);

    // --- Storage Cell Upgrade ---

    public static final RecipeKey<Item> CELL_UPGRADE_INPUT_CELL =
            ITEM_ID.otherKey("input_cell");
    /**
     * All four cell upgrade fields are item ids with no defaults, so every one of them must be
     * supplied.
     */
    public static final RecipeKey<Item> CELL_UPGRADE_INPUT_COMPONENT =
            ITEM_ID.otherKey("input_component");
    /**
     * The resulting cell item id.
     */
    public static final RecipeKey<Item> CELL_UPGRADE_RESULT_CELL =
            ITEM_ID.otherKey("result_cell");
    /**
     * The resulting component item id.
     */
    public static final RecipeKey<Item> CELL_UPGRADE_RESULT_COMPONENT =
            ITEM_ID.otherKey("result_component");

    /**
     * No uniqueId or factory is set, and the single constructor expects the four ids in
     * declaration order.
     */
    public static final RecipeSchema STORAGE_CELL_UPGRADE = new RecipeSchema(
            CELL_UPGRADE_INPUT_CELL, CELL_UPGRADE_INPUT_COMPONENT,
            CELL_UPGRADE_RESULT_CELL, CELL_UPGRADE_RESULT_COMPONENT
    ).constructor(
            CELL_UPGRADE_INPUT_CELL, CELL_UPGRADE_INPUT_COMPONENT,
            CELL_UPGRADE_RESULT_CELL, CELL_UPGRADE_RESULT_COMPONENT
    );

    // --- Storage Cell Disassembly ---

    public static final RecipeKey<Item> DISASSEMBLY_CELL = ITEM_ID.otherKey("cell");
    /**
     * The output list of stacks is stored under the field cell_disassembly_items.
     */
    public static final RecipeKey<List<ItemStack>> DISASSEMBLY_ITEMS =
            ITEM.asList().outputKey("cell_disassembly_items");

    /**
     * The constructor takes the cell id first, then the list of output stacks.
     */
    public static final RecipeSchema STORAGE_CELL_DISASSEMBLY = new RecipeSchema(
            DISASSEMBLY_CELL, DISASSEMBLY_ITEMS
    ).constructor(DISASSEMBLY_CELL, DISASSEMBLY_ITEMS);

    // --- Crafting Unit Transform ---

    public static final RecipeKey<Item> CRAFTING_UNIT_UPGRADE_ITEM =
            ITEM_ID.otherKey("upgrade_item");
    /**
     * The target is a block, not an item, so this uses the block component.
     */
    public static final RecipeKey<Block> CRAFTING_UNIT_UPGRADED_BLOCK =
            BlockComponent.BLOCK.instance().otherKey("upgraded_block");

    /**
     * The constructor takes the upgrade item first, then the upgraded block.
     */
    public static final RecipeSchema CRAFTING_UNIT_TRANSFORM = new RecipeSchema(
            CRAFTING_UNIT_UPGRADE_ITEM, CRAFTING_UNIT_UPGRADED_BLOCK
    ).constructor(
            CRAFTING_UNIT_UPGRADE_ITEM, CRAFTING_UNIT_UPGRADED_BLOCK
    );

    // --- Quartz Cutting ---

    public static final RecipeKey<ItemStack> QUARTZ_CUTTING_RESULT = ITEM.outputKey("result");
    /**
     * The bounds limit the list to between 1 and 9 ingredients. For example, a list of 10 falls
     * outside IntBounds.of(1, 9).
     */
    public static final RecipeKey<List<Ingredient>> QUARTZ_CUTTING_INGREDIENTS =
            INGREDIENT.asList().withBounds(IntBounds.of(1, 9)).inputKey("ingredients");

    /**
     * The recipe id is derived from the result, as in the inscriber, transform and charger
     * schemas.
     */
    public static final RecipeSchema QUARTZ_CUTTING = new RecipeSchema(
            QUARTZ_CUTTING_RESULT, QUARTZ_CUTTING_INGREDIENTS
    ).constructor(QUARTZ_CUTTING_RESULT, QUARTZ_CUTTING_INGREDIENTS)
            .uniqueId(QUARTZ_CUTTING_RESULT);

    // --- Special (no keys) ---

    public static final RecipeSchema SPECIAL = new RecipeSchema();

    /**
     * Builds a factory whose id sits in the umc namespace; for example, "ae2_inscriber" becomes
     * umc:ae2_inscriber. The class and supplier are passed through unchanged. The inscriber,
     * transform and entropy schemas use it.
     */
    private static KubeRecipeFactory factory(String name, Class<?> type, Supplier<? extends KubeRecipe> supplier) {
        return new KubeRecipeFactory(ResourceLocation.fromNamespaceAndPath("umc", name), type, supplier);
    }
}
