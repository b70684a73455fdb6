/*
 * Defines the recipe keys and schema that KubeJS uses to build and read Advanced AE reaction
 * recipes. Each key pairs a JSON field name with a component and, where given, the function names
 * scripts can call to set it. The single constructor takes all four keys in the same order as the
 * schema fields.
 */
package dalvevio.umc.compat.kubejs.advancedae.schema;

import dev.latvian.mods.kubejs.recipe.RecipeKey;
import dev.latvian.mods.kubejs.recipe.component.NumberComponent;
import dev.latvian.mods.kubejs.recipe.component.SizedFluidIngredientComponent;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchema;

import java.util.List;

import dalvevio.umc.compat.kubejs.ae2.component.Ae2Components;
import dalvevio.umc.compat.kubejs.ae2.type.AeStack;

import net.neoforged.neoforge.common.crafting.SizedIngredient;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

public final class AdvancedAeSchemas {
    /**
     * A single AE stack under output; it is the schema's only output key.
     */
    public static final RecipeKey<AeStack> REACTION_OUTPUT = Ae2Components.of(Ae2Components.AE_STACK).outputKey("output");
    /**
     * A list of sized item ingredients under input_items, which scripts can also set through
     * inputItems or items.
     */
    public static final RecipeKey<List<SizedIngredient>> REACTION_INPUT_ITEMS = Ae2Components.of(Ae2Components.AMOUNT_INGREDIENT).asList().inputKey("input_items").functionNames("inputItems", "items");
    public static final RecipeKey<SizedFluidIngredient> REACTION_INPUT_FLUID = SizedFluidIngredientComponent.NESTED.instance().inputKey("input_fluid").functionNames("inputFluid", "fluid");
    /**
     * A plain int under input_energy, marked as an other key rather than an input or output.
     */
    public static final RecipeKey<Integer> REACTION_INPUT_ENERGY = NumberComponent.INT.otherKey("input_energy").functionNames("inputEnergy", "energy");

    /**
     * Keys passed to the constructor are taken in order, so a positional call supplies output,
     * then the item list, then the fluid, then the energy.
     */
    public static final RecipeSchema REACTION = new RecipeSchema(
            REACTION_OUTPUT,
            REACTION_INPUT_ITEMS,
            REACTION_INPUT_FLUID,
            REACTION_INPUT_ENERGY
    ).constructor(
            REACTION_OUTPUT,
            REACTION_INPUT_ITEMS,
            REACTION_INPUT_FLUID,
            REACTION_INPUT_ENERGY
    );

    private AdvancedAeSchemas() {
    }
}
