/*
 * Defines script recipe schemas for the mysticalagriculture namespace. The recipe keys are built
 * once as shared constants. Each key fixes a JSON field name, its value type, whether it is an
 * input, an output or neither, and any bounds on list size. register() combines these keys into
 * one schema per recipe type, and the key order in each schema sets the order of the positional
 * arguments a script passes.
 */
package dalvevio.umc.compat.kubejs.mysticalagriculture;

import dev.latvian.mods.kubejs.recipe.RecipeKey;
import dev.latvian.mods.kubejs.recipe.component.BooleanComponent;
import dev.latvian.mods.kubejs.recipe.component.CustomObjectRecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.IngredientComponent;
import dev.latvian.mods.kubejs.recipe.component.ItemStackComponent;
import dev.latvian.mods.kubejs.recipe.component.NumberComponent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.SizedIngredientComponent;
import dev.latvian.mods.kubejs.recipe.component.StringComponent;
import dev.latvian.mods.kubejs.recipe.schema.RecipeNamespace;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchema;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchemaRegistry;
import dev.latvian.mods.kubejs.util.IntBounds;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.crafting.SizedIngredient;

public final class MysticalRecipeSchemas {
    public static final String NAMESPACE = "mysticalagriculture";

    private static final RecipeKey<ItemStack> RESULT = ItemStackComponent.ITEM_STACK.outputKey("result");
    private static final RecipeKey<Ingredient> INPUT = IngredientComponent.INGREDIENT.inputKey("input");
    /**
     * This key is optional and false when left out, so scripts may omit it in both infusion and
     * awakening recipes.
     */
    private static final RecipeKey<Boolean> TRANSFER_COMPONENTS = BooleanComponent.BOOLEAN.otherKey("transfer_components").optional(false);
    /**
     * Infusion takes 1 to 8 surrounding ingredients, and the bounds reject a list outside that
     * range.
     */
    private static final RecipeKey<List<Ingredient>> INFUSION_INGREDIENTS = IngredientComponent.INGREDIENT.instance().asList().withBounds(IntBounds.of(1, 8)).inputKey("ingredients");
    /**
     * Awakening ingredients and the essences below each take 1 to 4 entries. The essences are item
     * stacks, so they can carry counts.
     */
    private static final RecipeKey<List<Ingredient>> AWAKENING_INGREDIENTS = IngredientComponent.INGREDIENT.instance().asList().withBounds(IntBounds.of(1, 4)).inputKey("ingredients");
    private static final RecipeKey<List<ItemStack>> AWAKENING_ESSENCES = ItemStackComponent.ITEM_STACK.instance().asList().withBounds(IntBounds.of(1, 4)).inputKey("essences");
    private static final RecipeKey<String> ENCHANTMENT = StringComponent.ID.otherKey("enchantment");
    /**
     * The enchanter takes 1 or 2 sized ingredients, each with its own count.
     */
    private static final RecipeKey<List<SizedIngredient>> ENCHANTER_INGREDIENTS = SizedIngredientComponent.FLAT.instance().asList().withBounds(IntBounds.of(1, 2)).inputKey("ingredients");
    /**
     * The soul extraction result is a single object with an id-typed type field and a positive
     * decimal souls value, such as souls 0.5.
     */
    private static final RecipeKey<List<CustomObjectRecipeComponent.Value>> SOUL_RESULT = RecipeComponent.builder(
            new CustomObjectRecipeComponent.Key("type", StringComponent.ID.instance()),
            new CustomObjectRecipeComponent.Key("souls", NumberComponent.POSITIVE_DOUBLE.instance())
    ).outputKey("result");
    /**
     * The group is optional, and the component default applies when a script leaves it out.
     */
    private static final RecipeKey<String> GROUP = StringComponent.STRING.otherKey("group").defaultOptional();
    /**
     * Farmland tilling takes 1 to 9 ingredients.
     */
    private static final RecipeKey<List<Ingredient>> FARMLAND_INGREDIENTS = IngredientComponent.INGREDIENT.instance().asList().withBounds(IntBounds.of(1, 9)).inputKey("ingredients");
    private static final RecipeKey<SizedIngredient> SPAWNER_INPUT = SizedIngredientComponent.FLAT.inputKey("input");
    /**
     * The spawner entities are a list of at least one object, each with an entity id and a
     * positive integer weight. This key is neither an input nor an output.
     */
    private static final RecipeKey<List<List<CustomObjectRecipeComponent.Value>>> SPAWNER_ENTITIES = RecipeComponent.builder(
            new CustomObjectRecipeComponent.Key("entity", StringComponent.ID.instance()),
            new CustomObjectRecipeComponent.Key("weight", NumberComponent.POSITIVE_INT.instance())
    ).asList().withBounds(IntBounds.of(1, Integer.MAX_VALUE)).otherKey("entities");

    private MysticalRecipeSchemas() {
    }

    public static void register(RecipeSchemaRegistry registry) {
        // Schemas reuse INPUT and RESULT where the shapes match. The enchanter outputs an
        // enchantment id instead of a result, soul_extraction uses the soul object as its result,
        // and soul_jar_empty is registered as special with no keys for scripts to fill.
        RecipeNamespace namespace = registry.namespace(NAMESPACE);
        namespace.register("infusion", new RecipeSchema(RESULT, INPUT, INFUSION_INGREDIENTS, TRANSFER_COMPONENTS));
        namespace.register("awakening", new RecipeSchema(RESULT, INPUT, AWAKENING_INGREDIENTS, AWAKENING_ESSENCES, TRANSFER_COMPONENTS));
        namespace.register("enchanter", new RecipeSchema(ENCHANTMENT, ENCHANTER_INGREDIENTS));
        namespace.register("reprocessor", new RecipeSchema(RESULT, INPUT));
        namespace.register("soul_extraction", new RecipeSchema(SOUL_RESULT, INPUT));
        namespace.register("farmland_till", new RecipeSchema(RESULT, FARMLAND_INGREDIENTS, GROUP));
        namespace.register("soulium_spawner", new RecipeSchema(SPAWNER_INPUT, SPAWNER_ENTITIES));
        namespace.special("soul_jar_empty");
    }
}
