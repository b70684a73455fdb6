/*
 * Declares the KubeJS recipe schemas that scripts use to build machine, generator-fuel,
 * world-interaction and shaped crafting recipes. Each schema lists its RecipeKeys, each binding a
 * field name to a component that reads and writes that field, and each constructor(...) call
 * registers one positional argument list a script may pass. A key marked optional supplies its
 * default when a shorter constructor leaves it out. uniqueId picks the key from which a recipe's
 * id is derived. All members are static and are built once, in declaration order, when the class
 * initializes; the private helpers at the bottom build the pattern and key fields used by QED and
 * the shaped schemas.
 */
package dalvevio.umc.compat.kubejs.excessiveutilities.schema;

import dev.latvian.mods.kubejs.recipe.RecipeKey;
import dev.latvian.mods.kubejs.recipe.component.FluidStackComponent;
import dev.latvian.mods.kubejs.recipe.component.IngredientComponent;
import dev.latvian.mods.kubejs.recipe.component.ItemStackComponent;
import dev.latvian.mods.kubejs.recipe.component.ListRecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.NumberComponent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.SizedFluidIngredientComponent;
import dev.latvian.mods.kubejs.recipe.component.SizedIngredientComponent;
import dev.latvian.mods.kubejs.recipe.component.StringComponent;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchema;
import dev.latvian.mods.kubejs.util.IntBounds;
import dev.latvian.mods.kubejs.util.TinyMap;

import java.util.List;
import java.util.Optional;

import dalvevio.umc.compat.kubejs.excessiveutilities.component.ExuComponents;
import dalvevio.umc.compat.kubejs.excessiveutilities.component.NestedComponent;
import dalvevio.umc.compat.kubejs.excessiveutilities.type.DivisionInversion;
import dalvevio.umc.compat.kubejs.excessiveutilities.type.FluidFuelGeneratorType;
import dalvevio.umc.compat.kubejs.excessiveutilities.type.FuelGeneratorType;
import dalvevio.umc.compat.kubejs.excessiveutilities.type.UnstableStability;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.crafting.SizedIngredient;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

/**
 * Holds only static schemas and keys. The keys are public, so a single field of a recipe built
 * from these schemas can be read or written by key.
 */
public final class ExuSchemas {
    private ExuSchemas() {}
    /**
     * Component instances reused by many keys below. They must stay above every key that uses
     * them, because static fields initialize in textual order and a later declaration would still
     * be null when read here.
     */
    private static final RecipeComponent<ItemStack> ITEM = ItemStackComponent.ITEM_STACK.instance();
    private static final RecipeComponent<Ingredient> INGREDIENT = IngredientComponent.INGREDIENT.instance();
    private static final RecipeComponent<Ingredient> OPTIONAL_INGREDIENT = IngredientComponent.OPTIONAL_INGREDIENT.instance();
    private static final RecipeComponent<SizedIngredient> SIZED_INGREDIENT = SizedIngredientComponent.NESTED.instance();
    private static final RecipeComponent<SizedFluidIngredient> FLAT_FLUID = SizedFluidIngredientComponent.FLAT.instance();
    /**
     * Custom component from ExuComponents whose value is a String. The world-interaction keys use
     * it for on and behind, and through BLOCK_LIST for adjacent.
     */
    private static final RecipeComponent<String> BLOCK_OR_TAG = ExuComponents.of(ExuComponents.BLOCK_OR_TAG);

    public static final RecipeKey<Ingredient> CRUSHER_INGREDIENT = INGREDIENT.inputKey("ingredient");
    public static final RecipeKey<ItemStack> CRUSHER_PRIMARY_OUTPUT = ITEM.outputKey("primary_output");
    /**
     * Uses the optional stack variant so an empty stack is an accepted value. When omitted, the
     * field defaults to ItemStack.EMPTY, which matches a secondary chance of 0.0f.
     */
    public static final RecipeKey<ItemStack> CRUSHER_SECONDARY_OUTPUT = ItemStackComponent.OPTIONAL_ITEM_STACK.instance().outputKey("secondary_output").optional(ItemStack.EMPTY);
    public static final RecipeKey<Float> CRUSHER_SECONDARY_CHANCE = NumberComponent.FLOAT.otherKey("secondary_chance").optional(0.0f);
    /**
     * No constructor takes ticks or fe_per_tick. A crusher recipe built positionally gets 200
     * ticks at 20 per tick, 4000 FE in total, unless these fields are set another way.
     */
    public static final RecipeKey<Integer> CRUSHER_TICKS = NumberComponent.INT.otherKey("ticks").optional(200);
    public static final RecipeKey<Integer> CRUSHER_FE_PER_TICK = NumberComponent.INT.otherKey("fe_per_tick").optional(20);
    /**
     * Example: the two-argument call (output, ingredient) leaves secondary_output EMPTY,
     * secondary_chance 0.0, ticks 200 and fe_per_tick 20. The four-argument call also sets the
     * secondary output and its chance.
     */
    public static final RecipeSchema CRUSHER = new RecipeSchema(
            CRUSHER_PRIMARY_OUTPUT,
            CRUSHER_INGREDIENT,
            CRUSHER_SECONDARY_OUTPUT,
            CRUSHER_SECONDARY_CHANCE,
            CRUSHER_TICKS,
            CRUSHER_FE_PER_TICK
    ).constructor(
            CRUSHER_PRIMARY_OUTPUT,
            CRUSHER_INGREDIENT
    ).constructor(
            CRUSHER_PRIMARY_OUTPUT,
            CRUSHER_INGREDIENT,
            CRUSHER_SECONDARY_OUTPUT,
            CRUSHER_SECONDARY_CHANCE
    ).uniqueId(CRUSHER_PRIMARY_OUTPUT);

    /**
     * Sized ingredients, so each side carries a count as well as an item match.
     */
    public static final RecipeKey<SizedIngredient> ENCHANTER_LEFT = SIZED_INGREDIENT.inputKey("left");
    public static final RecipeKey<SizedIngredient> ENCHANTER_RIGHT = SIZED_INGREDIENT.inputKey("right");
    /**
     * fe_per_tick and ticks have no default, so every enchanter constructor must supply them.
     */
    public static final RecipeKey<Integer> ENCHANTER_FE_PER_TICK = NumberComponent.INT.otherKey("fe_per_tick");
    public static final RecipeKey<Integer> ENCHANTER_TICKS = NumberComponent.INT.otherKey("ticks");
    public static final RecipeKey<Float> ENCHANTER_POWER = NumberComponent.FLOAT.otherKey("enchanting_power").optional(15.0f);
    public static final RecipeKey<ItemStack> ENCHANTER_OUTPUT = ITEM.outputKey("output");
    /**
     * The five-argument constructor leaves enchanting_power at 15.0f, and the six-argument one
     * overrides it.
     */
    public static final RecipeSchema ENCHANTER = new RecipeSchema(
            ENCHANTER_OUTPUT,
            ENCHANTER_LEFT,
            ENCHANTER_RIGHT,
            ENCHANTER_FE_PER_TICK,
            ENCHANTER_TICKS,
            ENCHANTER_POWER
    ).constructor(
            ENCHANTER_OUTPUT,
            ENCHANTER_LEFT,
            ENCHANTER_RIGHT,
            ENCHANTER_FE_PER_TICK,
            ENCHANTER_TICKS
    ).constructor(
            ENCHANTER_OUTPUT,
            ENCHANTER_LEFT,
            ENCHANTER_RIGHT,
            ENCHANTER_FE_PER_TICK,
            ENCHANTER_TICKS,
            ENCHANTER_POWER
    ).uniqueId(ENCHANTER_OUTPUT);

    public static final RecipeKey<ItemStack> QED_RESULT = ITEM.outputKey("result");
    /**
     * Each helper call builds a new component and key. QED_PATTERN and QED_KEY therefore behave
     * like the shaped keys but are separate objects.
     */
    public static final RecipeKey<List<String>> QED_PATTERN = pattern();
    public static final RecipeKey<TinyMap<Character, Ingredient>> QED_KEY = key();
    public static final RecipeKey<Integer> QED_CRYSTAL_TICKS = NumberComponent.INT.otherKey("crystal_ticks");
    /**
     * Every key is required, and the only constructor takes all four in key order: result,
     * pattern, key, crystal_ticks.
     */
    public static final RecipeSchema QED = new RecipeSchema(
            QED_RESULT,
            QED_PATTERN,
            QED_KEY,
            QED_CRYSTAL_TICKS
    ).constructor(
            QED_RESULT,
            QED_PATTERN,
            QED_KEY,
            QED_CRYSTAL_TICKS
    ).uniqueId(QED_RESULT);

    public static final RecipeKey<Ingredient> RESONATOR_INGREDIENT = INGREDIENT.inputKey("ingredient");
    public static final RecipeKey<ItemStack> RESONATOR_OUTPUT = ITEM.outputKey("output");
    /**
     * gp_cost is read as a double, unlike the int and float numbers elsewhere, and has no default.
     */
    public static final RecipeKey<Double> RESONATOR_GP_COST = NumberComponent.DOUBLE.otherKey("gp_cost");
    public static final RecipeSchema RESONATOR = new RecipeSchema(
            RESONATOR_OUTPUT,
            RESONATOR_INGREDIENT,
            RESONATOR_GP_COST
    ).constructor(
            RESONATOR_OUTPUT,
            RESONATOR_INGREDIENT,
            RESONATOR_GP_COST
    ).uniqueId(RESONATOR_OUTPUT);

    /**
     * List component over BLOCK_OR_TAG strings. It is built once and shared by the item and fluid
     * adjacent keys.
     */
    private static final ListRecipeComponent<String> BLOCK_LIST = ListRecipeComponent.create(BLOCK_OR_TAG, false, false, IntBounds.OPTIONAL, Optional.empty());
    /**
     * defaultOptional lets on be omitted, with the default coming from the component itself rather
     * than a value given here.
     */
    public static final RecipeKey<String> WORLD_ITEM_ON = BLOCK_OR_TAG.otherKey("on").defaultOptional();
    /**
     * adjacent becomes an empty list when omitted.
     */
    public static final RecipeKey<List<String>> WORLD_ITEM_ADJACENT = BLOCK_LIST.otherKey("adjacent").optional(List.of());
    public static final RecipeKey<String> WORLD_ITEM_BEHIND = BLOCK_OR_TAG.otherKey("behind").defaultOptional();
    public static final RecipeKey<ItemStack> WORLD_ITEM_OUTPUT = ITEM.outputKey("output");
    /**
     * The constructors grow one step at a time: output alone, then output, on and adjacent, then
     * all four. No constructor takes behind without also taking on and adjacent.
     */
    public static final RecipeSchema WORLD_INTERACTION_ITEM = new RecipeSchema(
            WORLD_ITEM_OUTPUT,
            WORLD_ITEM_ON,
            WORLD_ITEM_ADJACENT,
            WORLD_ITEM_BEHIND
    ).constructor(
            WORLD_ITEM_OUTPUT
    ).constructor(
            WORLD_ITEM_OUTPUT,
            WORLD_ITEM_ON,
            WORLD_ITEM_ADJACENT
    ).constructor(
            WORLD_ITEM_OUTPUT,
            WORLD_ITEM_ON,
            WORLD_ITEM_ADJACENT,
            WORLD_ITEM_BEHIND
    ).uniqueId(WORLD_ITEM_OUTPUT);
    /**
     * Separate key objects with the same field names as the item keys. Only the output component
     * differs, a FluidStack instead of an ItemStack.
     */
    public static final RecipeKey<String> WORLD_FLUID_ON = BLOCK_OR_TAG.otherKey("on").defaultOptional();
    public static final RecipeKey<List<String>> WORLD_FLUID_ADJACENT = BLOCK_LIST.otherKey("adjacent").optional(List.of());
    public static final RecipeKey<String> WORLD_FLUID_BEHIND = BLOCK_OR_TAG.otherKey("behind").defaultOptional();
    public static final RecipeKey<FluidStack> WORLD_FLUID_OUTPUT = FluidStackComponent.FLUID_STACK.instance().outputKey("output");
    public static final RecipeSchema WORLD_INTERACTION_FLUID = new RecipeSchema(
            WORLD_FLUID_OUTPUT,
            WORLD_FLUID_ON,
            WORLD_FLUID_ADJACENT,
            WORLD_FLUID_BEHIND
    ).constructor(
            WORLD_FLUID_OUTPUT
    ).constructor(
            WORLD_FLUID_OUTPUT,
            WORLD_FLUID_ON,
            WORLD_FLUID_ADJACENT
    ).constructor(
            WORLD_FLUID_OUTPUT,
            WORLD_FLUID_ON,
            WORLD_FLUID_ADJACENT,
            WORLD_FLUID_BEHIND
    );

    /**
     * generator_type is first in both key order and the constructor. Its ExuComponents component
     * turns script input into a FuelGeneratorType.
     */
    public static final RecipeKey<FuelGeneratorType> SINGLE_FUEL_GENERATOR = ExuComponents.of(ExuComponents.FUEL_GENERATOR_TYPE)
            .otherKey("generator_type");
    public static final RecipeKey<Ingredient> SINGLE_FUEL_INGREDIENT = INGREDIENT.inputKey("ingredient");
    public static final RecipeKey<Integer> SINGLE_FUEL_FE_PER_TICK = NumberComponent.INT.otherKey("fe_per_tick");
    public static final RecipeKey<Integer> SINGLE_FUEL_DURATION = NumberComponent.INT.otherKey("duration");
    /**
     * There is no output key, so the ingredient serves as the unique-id key. All four arguments
     * are required.
     */
    public static final RecipeSchema SINGLE_ITEM_FUEL = new RecipeSchema(
            SINGLE_FUEL_GENERATOR,
            SINGLE_FUEL_INGREDIENT,
            SINGLE_FUEL_FE_PER_TICK,
            SINGLE_FUEL_DURATION
    ).constructor(
            SINGLE_FUEL_GENERATOR,
            SINGLE_FUEL_INGREDIENT,
            SINGLE_FUEL_FE_PER_TICK,
            SINGLE_FUEL_DURATION
    ).uniqueId(SINGLE_FUEL_INGREDIENT);

    /**
     * Same pattern as the single-item fuel, but the component produces a FluidFuelGeneratorType.
     */
    public static final RecipeKey<FluidFuelGeneratorType> ITEM_FLUID_FUEL_GENERATOR = ExuComponents.of(ExuComponents.FLUID_FUEL_GENERATOR_TYPE)
            .otherKey("generator_type");
    public static final RecipeKey<Ingredient> ITEM_FLUID_FUEL_ITEM = INGREDIENT.inputKey("item_ingredient");
    /**
     * Uses the FLAT sized-fluid component, the same one used for the magmatic fuel ingredient.
     */
    public static final RecipeKey<SizedFluidIngredient> ITEM_FLUID_FUEL_FLUID = FLAT_FLUID.inputKey("fluid_ingredient");
    public static final RecipeKey<Integer> ITEM_FLUID_FUEL_FE_PER_TICK = NumberComponent.INT.otherKey("fe_per_tick");
    public static final RecipeKey<Integer> ITEM_FLUID_FUEL_DURATION = NumberComponent.INT.otherKey("duration");
    /**
     * All five arguments are required. The item ingredient, not the fluid, names the recipe id.
     */
    public static final RecipeSchema ITEM_AND_FLUID_FUEL = new RecipeSchema(
            ITEM_FLUID_FUEL_GENERATOR,
            ITEM_FLUID_FUEL_ITEM,
            ITEM_FLUID_FUEL_FLUID,
            ITEM_FLUID_FUEL_FE_PER_TICK,
            ITEM_FLUID_FUEL_DURATION
    ).constructor(
            ITEM_FLUID_FUEL_GENERATOR,
            ITEM_FLUID_FUEL_ITEM,
            ITEM_FLUID_FUEL_FLUID,
            ITEM_FLUID_FUEL_FE_PER_TICK,
            ITEM_FLUID_FUEL_DURATION
    ).uniqueId(ITEM_FLUID_FUEL_ITEM);

    public static final RecipeKey<SizedFluidIngredient> MAGMATIC_FUEL_INGREDIENT = FLAT_FLUID.inputKey("ingredient");
    public static final RecipeKey<Integer> MAGMATIC_FUEL_FE_PER_TICK = NumberComponent.INT.otherKey("fe_per_tick");
    public static final RecipeKey<Integer> MAGMATIC_FUEL_DURATION = NumberComponent.INT.otherKey("duration");
    /**
     * Has no generator-type key. The schema covers only a fluid input, its FE per tick and its
     * duration, all required, with the fluid as the id key.
     */
    public static final RecipeSchema MAGMATIC_FUEL = new RecipeSchema(
            MAGMATIC_FUEL_INGREDIENT,
            MAGMATIC_FUEL_FE_PER_TICK,
            MAGMATIC_FUEL_DURATION
    ).constructor(
            MAGMATIC_FUEL_INGREDIENT,
            MAGMATIC_FUEL_FE_PER_TICK,
            MAGMATIC_FUEL_DURATION
    ).uniqueId(MAGMATIC_FUEL_INGREDIENT);
    
    /**
     * Result, pattern and key are single key objects reused by SHAPED_DIVISION, SHAPED_UNSTABLE
     * and the three shaped() schemas. They must be declared before those schemas, because shaped()
     * reads them during class initialization and would otherwise receive null.
     */
    public static final RecipeKey<ItemStack> SHAPED_RESULT = ITEM.outputKey("result");
    public static final RecipeKey<List<String>> SHAPED_PATTERN = pattern();
    public static final RecipeKey<TinyMap<Character, Ingredient>> SHAPED_KEY = key();
    /**
     * inversion defaults to DivisionInversion.EITHER when omitted. Only SHAPED_DIVISION includes
     * it.
     */
    public static final RecipeKey<DivisionInversion> SHAPED_INVERSION = ExuComponents.of(ExuComponents.DIVISION_INVERSION)
            .otherKey("inversion").optional(DivisionInversion.EITHER);
    /**
     * stability defaults to UnstableStability.EITHER when omitted. Only SHAPED_UNSTABLE includes
     * it.
     */
    public static final RecipeKey<UnstableStability> SHAPED_STABILITY = ExuComponents.of(ExuComponents.UNSTABLE_STABILITY)
            .otherKey("stability").optional(UnstableStability.EITHER);
    /**
     * A three-argument call keeps inversion at EITHER, and a four-argument call sets it.
     */
    public static final RecipeSchema SHAPED_DIVISION = new RecipeSchema(
            SHAPED_RESULT,
            SHAPED_PATTERN,
            SHAPED_KEY,
            SHAPED_INVERSION
    ).constructor(
            SHAPED_RESULT,
            SHAPED_PATTERN,
            SHAPED_KEY
    ).constructor(
            SHAPED_RESULT,
            SHAPED_PATTERN,
            SHAPED_KEY,
            SHAPED_INVERSION
    ).uniqueId(SHAPED_RESULT);
    /**
     * Same layout as SHAPED_DIVISION, with stability in place of inversion.
     */
    public static final RecipeSchema SHAPED_UNSTABLE = new RecipeSchema(
            SHAPED_RESULT,
            SHAPED_PATTERN,
            SHAPED_KEY,
            SHAPED_STABILITY
    ).constructor(
            SHAPED_RESULT,
            SHAPED_PATTERN,
            SHAPED_KEY
    ).constructor(
            SHAPED_RESULT,
            SHAPED_PATTERN,
            SHAPED_KEY,
            SHAPED_STABILITY
    ).uniqueId(SHAPED_RESULT);
    /**
     * Three separate but identical plain shaped schemas. Each takes result, pattern and key, all
     * required, with no extra field.
     */
    public static final RecipeSchema KEEP_PAINTBRUSH = shaped();
    public static final RecipeSchema DAMAGE_GLASS_CUTTER = shaped();
    public static final RecipeSchema SNOW_GLOBE = shaped();

    // Helper stuff
    private static RecipeKey<List<String>> pattern() {
        // Wraps a list-of-strings component in NestedComponent under the name pattern, then
        // exposes it as the non-input key pattern.
        return new NestedComponent<>(StringComponent.STRING.instance().asList(), "pattern").otherKey("pattern");
    }

    private static RecipeKey<TinyMap<Character, Ingredient>> key() {
        // Builds a map from pattern character to ingredient on the optional ingredient component,
        // nested under the same name pattern as pattern(). Unlike pattern, it is registered as an
        // input key, named key.
        return new NestedComponent<>(OPTIONAL_INGREDIENT.asPatternKey(), "pattern").inputKey("key");
    }

    /**
     * Builds a fresh schema on each call, so every caller gets its own instance. The result,
     * pattern and key objects inside are shared.
     */
    private static RecipeSchema shaped() {
        return new RecipeSchema(
                SHAPED_RESULT,
                SHAPED_PATTERN,
                SHAPED_KEY
        ).constructor(
                SHAPED_RESULT,
                SHAPED_PATTERN,
                SHAPED_KEY
        ).uniqueId(SHAPED_RESULT);
    }
}
