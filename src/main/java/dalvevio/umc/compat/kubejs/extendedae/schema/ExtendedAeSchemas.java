/*
 * Defines KubeJS recipe keys and schemas for three ExtendedAE machine recipes. Two shared
 * components, a plain item stack and an amount ingredient from Ae2Components, are turned into
 * named input, output and other keys. Each schema lists its keys, gives the constructor argument
 * orders and derives the recipe id from its output key. All fields are static and are built once,
 * when the class loads.
 */
package dalvevio.umc.compat.kubejs.extendedae.schema;

import dev.latvian.mods.kubejs.recipe.RecipeKey;
import dev.latvian.mods.kubejs.recipe.component.ItemStackComponent;
import dev.latvian.mods.kubejs.recipe.component.NumberComponent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.SizedFluidIngredientComponent;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchema;

import java.util.List;

import dalvevio.umc.compat.kubejs.ae2.component.Ae2Components;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.crafting.SizedIngredient;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

/**
 * Recipe schemas for ExtendedAE machines: crystal assembler, circuit cutter and crystal fixer.
 */
public final class ExtendedAeSchemas {

    private ExtendedAeSchemas() {}

    /**
     * This is declared before every key because static fields initialize in textual order, and a
     * key placed above this line would call outputKey on null.
     */
    private static final RecipeComponent<ItemStack> ITEM = ItemStackComponent.ITEM_STACK.instance();
    private static final RecipeComponent<SizedIngredient> AMOUNT_INGREDIENT =
            Ae2Components.of(Ae2Components.AMOUNT_INGREDIENT);

    // --- Crystal Assembler: item inputs + optional fluid -> single output ---
    public static final RecipeKey<ItemStack> ASSEMBLER_OUTPUT =
            ITEM.outputKey("output");
    /**
     * Holds a list of amount-carrying ingredients under the JSON key input_items. Scripts can also
     * set it through the names inputItems or items.
     */
    public static final RecipeKey<List<SizedIngredient>> ASSEMBLER_INPUT_ITEMS =
            AMOUNT_INGREDIENT.asList().inputKey("input_items").functionNames("inputItems", "items");
    /**
     * defaultOptional lets recipes omit the fluid, which is why the two-argument constructor below
     * works without it.
     */
    public static final RecipeKey<SizedFluidIngredient> ASSEMBLER_INPUT_FLUID =
            SizedFluidIngredientComponent.NESTED.instance().inputKey("input_fluid").defaultOptional()
                    .functionNames("inputFluid", "fluid");

    /**
     * There are two constructors, output plus items, or output, items and fluid. The recipe id is
     * derived from the output stack.
     */
    public static final RecipeSchema CRYSTAL_ASSEMBLER = new RecipeSchema(
            ASSEMBLER_OUTPUT, ASSEMBLER_INPUT_ITEMS, ASSEMBLER_INPUT_FLUID
    )
            .constructor(ASSEMBLER_OUTPUT, ASSEMBLER_INPUT_ITEMS)
            .constructor(ASSEMBLER_OUTPUT, ASSEMBLER_INPUT_ITEMS, ASSEMBLER_INPUT_FLUID)
            .uniqueId(ASSEMBLER_OUTPUT);

    // --- Circuit Cutter ---
    public static final RecipeKey<ItemStack> CUTTER_OUTPUT =
            ITEM.outputKey("output");
    /**
     * This is a single ingredient, not a list like the assembler's item input.
     */
    public static final RecipeKey<SizedIngredient> CUTTER_INPUT =
            AMOUNT_INGREDIENT.inputKey("input");

    public static final RecipeSchema CIRCUIT_CUTTER = new RecipeSchema(
            CUTTER_OUTPUT, CUTTER_INPUT
    )
            .constructor(CUTTER_OUTPUT, CUTTER_INPUT)
            .uniqueId(CUTTER_OUTPUT);

    // --- Crystal Fixer ---
    public static final RecipeKey<ItemStack> FIXER_INPUT =
            ITEM.inputKey("input");
    public static final RecipeKey<ItemStack> FIXER_OUTPUT =
            ITEM.outputKey("output");
    public static final RecipeKey<SizedIngredient> FIXER_FUEL =
            AMOUNT_INGREDIENT.inputKey("fuel");
    /**
     * Only integers from 1 to 10000 are accepted for chance.
     */
    public static final RecipeKey<Integer> FIXER_CHANCE =
            NumberComponent.intRange(1, 10000).otherKey("chance");

    /**
     * The only constructor requires all four keys.
     */
    public static final RecipeSchema CRYSTAL_FIXER = new RecipeSchema(
            FIXER_OUTPUT, FIXER_INPUT, FIXER_FUEL, FIXER_CHANCE
    )
            .constructor(FIXER_OUTPUT, FIXER_INPUT, FIXER_FUEL, FIXER_CHANCE)
            .uniqueId(FIXER_OUTPUT);

}
