/*
 * Defines KubeJS recipe schemas for Thaumaturge recipe types: shaped and shapeless arcane
 * workbench, crucible, infusion, infusion enchantment, runic augment, three dust triggers and a
 * special type. Base components wrap KubeJS and Thaumaturge value types. Keys bind those
 * components to JSON field names, with bounds and defaults. Each schema lists all of its keys,
 * then constructors that fix which keys a script must pass positionally; the other keys rely on
 * their defaults or optional values.
 */
package dalvevio.umc.compat.kubejs.thaumaturge.schema;

import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.recipe.RecipeKey;
import dev.latvian.mods.kubejs.recipe.component.IngredientComponent;
import dev.latvian.mods.kubejs.recipe.component.ItemStackComponent;
import dev.latvian.mods.kubejs.recipe.component.NumberComponent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.StringComponent;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchema;
import dev.latvian.mods.kubejs.util.IntBounds;
import dev.latvian.mods.kubejs.util.TinyMap;

import java.util.List;

import dalvevio.umc.compat.kubejs.thaumaturge.component.AspectAmount;
import dalvevio.umc.compat.kubejs.thaumaturge.component.ResearchGate;
import dalvevio.umc.compat.kubejs.thaumaturge.component.ThaumaturgeComponents;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public interface ThaumaturgeSchemas {
    /**
     * These caps feed the list bounds below, so infusion needs 1 to 64 components and a shapeless
     * workbench recipe needs 1 to 9 ingredients.
     */
    int MAX_INFUSION_COMPONENTS = 64;
    int MAX_WORKBENCH_INGREDIENTS = 9;
    /**
     * Instability is limited to the range 0 to 100, and a crystals list may hold 0 to 6 entries.
     */
    int MAX_INSTABILITY = 100;
    int MAX_PRIMAL_CRYSTALS = 6;

    // region Base components
    RecipeComponent<ItemStack> ITEM = ItemStackComponent.ITEM_STACK.instance();
    RecipeComponent<Ingredient> INGREDIENT = IngredientComponent.INGREDIENT.instance();
    RecipeComponent<String> STRING = StringComponent.STRING.instance();
    RecipeComponent<AspectAmount> ASPECT = ThaumaturgeComponents.of(ThaumaturgeComponents.ASPECT);
    RecipeComponent<ResearchGate> RESEARCH_GATE = ThaumaturgeComponents.of(ThaumaturgeComponents.RESEARCH);
    RecipeComponent<JsonObject> JSON_OBJECT = ThaumaturgeComponents.of(ThaumaturgeComponents.JSON_OBJECT);

    // region reusables
    static RecipeKey<ResearchGate> research() {
        return RESEARCH_GATE.otherKey("research").defaultOptional();
    }

    static RecipeKey<List<AspectAmount>> aspects() {
        return ASPECT.asList().otherKey("aspects");
    }

    /**
     * An empty crystals list is valid and is the default. alwaysWrite keeps the field in the
     * output JSON even when the list is left empty.
     */
    static RecipeKey<List<AspectAmount>> crystals() {
        return ASPECT.asList()
                .withBounds(IntBounds.of(0, MAX_PRIMAL_CRYSTALS))
                .otherKey("crystals")
                .optional(List.of())
                .alwaysWrite();
    }
    // endregion reusables
    // endregion Base components

    // region arcane workbench
    RecipeKey<ItemStack> ARCANE_RESULT = ITEM.outputKey("result");
    RecipeKey<List<String>> ARCANE_PATTERN = STRING.asList().otherKey("pattern");
    RecipeKey<TinyMap<Character, Ingredient>> ARCANE_KEY = INGREDIENT.asPatternKey().inputKey("key");
    /**
     * Vis has a lower bound of 1, so a zero or negative vis cost is rejected.
     */
    RecipeKey<Integer> ARCANE_VIS = NumberComponent.intRange(1, Integer.MAX_VALUE).otherKey("vis");
    RecipeKey<List<AspectAmount>> ARCANE_CRYSTALS = crystals();
    RecipeKey<ResearchGate> ARCANE_RESEARCH = research();
    RecipeKey<String> ARCANE_GROUP = STRING.otherKey("group").defaultOptional();

    /**
     * Only result, pattern, key and vis are positional. Crystals, research and group fall back to
     * their optional values unless a script sets them.
     */
    RecipeSchema ARCANE_SHAPED = new RecipeSchema(ARCANE_RESULT, ARCANE_PATTERN, ARCANE_KEY, ARCANE_VIS, ARCANE_CRYSTALS, ARCANE_RESEARCH, ARCANE_GROUP)
            .constructor(ARCANE_RESULT, ARCANE_PATTERN, ARCANE_KEY, ARCANE_VIS);

    RecipeKey<List<Ingredient>> ARCANE_INGREDIENTS = INGREDIENT.asList().withBounds(IntBounds.of(1, MAX_WORKBENCH_INGREDIENTS)).inputKey("ingredients");

    RecipeSchema ARCANE_SHAPELESS = new RecipeSchema(ARCANE_RESULT, ARCANE_INGREDIENTS, ARCANE_VIS, ARCANE_CRYSTALS, ARCANE_RESEARCH, ARCANE_GROUP)
            .constructor(ARCANE_RESULT, ARCANE_INGREDIENTS, ARCANE_VIS);
    // endregion arcane workbench

    // region crucible
    RecipeKey<Ingredient> CATALYST = INGREDIENT.inputKey("catalyst");
    RecipeKey<List<AspectAmount>> ASPECTS = aspects();

    /**
     * The crucible reuses ARCANE_RESULT, so its output is also written under the field name
     * "result".
     */
    RecipeSchema CRUCIBLE = new RecipeSchema(ARCANE_RESULT, CATALYST, ASPECTS, research())
            .constructor(ARCANE_RESULT, CATALYST, ASPECTS);
    // endregion crucible

    // region infusion
    RecipeKey<List<Ingredient>> INFUSION_COMPONENTS = INGREDIENT.asList().withBounds(IntBounds.of(1, MAX_INFUSION_COMPONENTS)).inputKey("components");
    /**
     * The result is default-optional so that the second INFUSION constructor can leave it out.
     */
    RecipeKey<ItemStack> INFUSION_RESULT = ITEM.outputKey("result").defaultOptional();
    RecipeKey<Integer> INFUSION_INSTABILITY = NumberComponent.intRange(0, MAX_INSTABILITY).otherKey("instability").optional(0);
    RecipeKey<JsonObject> INFUSION_PATCH = JSON_OBJECT.otherKey("catalyst_patch").defaultOptional();

    /**
     * Two constructors are offered: one with a result first, and one taking only catalyst,
     * components and aspects.
     */
    RecipeSchema INFUSION = new RecipeSchema(INFUSION_RESULT, CATALYST, INFUSION_COMPONENTS, ASPECTS, INFUSION_INSTABILITY, INFUSION_PATCH, research())
            .constructor(INFUSION_RESULT, CATALYST, INFUSION_COMPONENTS, ASPECTS)
            .constructor(CATALYST, INFUSION_COMPONENTS, ASPECTS);
    // endregion infusion

    // region infusion enchantment
    RecipeKey<String> ENCHANTMENT = STRING.otherKey("enchantment");
    RecipeKey<Ingredient> DISPLAY_CATALYST = INGREDIENT.inputKey("display_catalyst");

    /**
     * The enchantment is given as a plain string. The display catalyst is its own input, apart
     * from the component list.
     */
    RecipeSchema INFUSION_ENCHANTMENT = new RecipeSchema(ENCHANTMENT, INFUSION_COMPONENTS, ASPECTS, DISPLAY_CATALYST, research())
            .constructor(ENCHANTMENT, INFUSION_COMPONENTS, ASPECTS, DISPLAY_CATALYST);
    // endregion infusion enchantment

    // region runic augment
    RecipeKey<Ingredient> PER_LEVEL = INGREDIENT.inputKey("per_level");

    RecipeSchema RUNIC_AUGMENT = new RecipeSchema(INFUSION_COMPONENTS, PER_LEVEL, ASPECTS, DISPLAY_CATALYST, research())
            .constructor(INFUSION_COMPONENTS, PER_LEVEL, ASPECTS, DISPLAY_CATALYST);
    // endregion runic augment

    // region dust trigger
    RecipeKey<String> DUST_BLOCK = STRING.otherKey("target");
    RecipeKey<String> DUST_TAG = STRING.otherKey("target_tag");
    RecipeKey<String> DUST_BLUEPRINT = STRING.otherKey("blueprint");

    /**
     * The three dust-trigger schemas differ only in their target field: "target", "target_tag" or
     * "blueprint".
     */
    RecipeSchema DUST_TRIGGER_SIMPLE = new RecipeSchema(ARCANE_RESULT, DUST_BLOCK, research())
            .constructor(ARCANE_RESULT, DUST_BLOCK);
    RecipeSchema DUST_TRIGGER_TAG = new RecipeSchema(ARCANE_RESULT, DUST_TAG, research())
            .constructor(ARCANE_RESULT, DUST_TAG);
    RecipeSchema DUST_TRIGGER_MULTIBLOCK = new RecipeSchema(ARCANE_RESULT, DUST_BLUEPRINT, research())
            .constructor(ARCANE_RESULT, DUST_BLUEPRINT);
    // endregion dust trigger

    // region special
    RecipeSchema SPECIAL = new RecipeSchema().constructor();
    // endregion special
}
