/*
 * Writes the crafting module's recipes to a RecipeOutput. Moonbloom is spun into moonthread, four
 * moonthread craft two witch cloth, and the cloth feeds four armour pieces through the armor
 * helper. The kettle and distilling recipes use the module's herbs together with the library's own
 * items. Shaped recipes take ids from their result items. Library recipes get explicit "umc" ids
 * from id().
 */
package dalvevio.umc.datagen.providers;

import dalvevio.umc.crafting.registry.CraftingItems;

import net.favouriteless.enchanted.api.datagen.builders.recipe.DistillingRecipeBuilder;
import net.favouriteless.enchanted.api.datagen.builders.recipe.KettleRecipeBuilder;
import net.favouriteless.enchanted.api.datagen.builders.recipe.SpinningRecipeBuilder;
import net.favouriteless.enchanted.common.init.EItems;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

/** The crafting mod's shaped, spinning, kettle and distilling recipes. */
public final class CraftingRecipes {

    private CraftingRecipes() {}

    /**
     * Builds ids for the library builders, which take an id in save, e.g. "spinning/moonthread"
     * becomes umc:spinning/moonthread.
     */
    private static ResourceLocation id(String name) {
        return ResourceLocation.fromNamespaceAndPath("umc", name);
    }

    /** A witch armour shape differing only in its rows and accent materials. */
    private static void armor(RecipeOutput out, ItemLike result, String top, String mid, String bottom,
            ItemLike accentA, ItemLike accentB) {
        // The top and middle rows and the 'C' key are always set. Every armour recipe unlocks once
        // the player holds witch cloth.
        ShapedRecipeBuilder builder = ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, result)
                .pattern(top).pattern(mid)
                .define('C', CraftingItems.WITCH_CLOTH.get())
                .unlockedBy("has_witch_cloth",
                        InventoryChangeTrigger.TriggerInstance.hasItems(CraftingItems.WITCH_CLOTH.get()));
        // Passing null for bottom gives a two-row recipe, as the boots do.
        if (bottom != null)
            builder.pattern(bottom);
        // An accent key is defined only when given. A pattern that uses 'A' or 'B' needs the
        // matching argument non-null. The cloak passes gold nuggets as A, and the boots pass
        // leather as B.
        if (accentA != null)
            builder.define('A', accentA);
        if (accentB != null)
            builder.define('B', accentB);
        // Saved without an explicit id, so the id comes from the result item. Two calls with the
        // same result would clash.
        builder.save(out);
    }

    public static void build(RecipeOutput out) {
        // Four moonthread make two witch cloth.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, CraftingItems.WITCH_CLOTH.get(), 2)
                .pattern("TT").pattern("TT")
                .define('T', CraftingItems.MOONTHREAD.get())
                .unlockedBy("has_moonthread",
                        InventoryChangeTrigger.TriggerInstance.hasItems(CraftingItems.MOONTHREAD.get()))
                .save(out);

        // Spaces are empty slots, so the hat is a column of two cloth above a full row of three.
        armor(out, CraftingItems.WITCH_HAT.get(), " C ", " C ", "CCC", null, null);
        armor(out, CraftingItems.WITCH_ROBE.get(), "C C", "CCC", "CCC", null, null);
        armor(out, CraftingItems.WITCH_CLOAK.get(), "ACA", "CCC", "C C", Items.GOLD_NUGGET, null);
        // The boots are two rows, with cloth in the outer slots over leather in the outer slots.
        armor(out, CraftingItems.WITCH_BOOTS.get(), "C C", "B B", null, null, Items.LEATHER);

        // Moonbloom, string and a whiff of magic are spun into moonthread, with power 250 and
        // duration 300.
        SpinningRecipeBuilder.create(CraftingItems.MOONTHREAD.get(),
                        CraftingItems.MOONBLOOM.get(), Items.STRING, EItems.WHIFF_OF_MAGIC.get())
                .power(250).duration(300).save(out, id("spinning/moonthread"));

        // The two colour calls take packed RGB values for the liquid while cooking and when
        // finished. The recipe also requires a bottle.
        KettleRecipeBuilder.of(new ItemStack(CraftingItems.WORMWOOD_TINCTURE.get()), 2000)
                .inputs(CraftingItems.WORMWOOD_SPRIG.get(), Items.SPIDER_EYE, EItems.WHIFF_OF_MAGIC.get())
                .requiresBottle()
                .cookColor(0x2F3B18).finalColor(0x86A34A)
                .save(out, id("kettle/wormwood_tincture"));

        // Same kettle form as the tincture, with a larger number passed to of (2500 against 2000).
        KettleRecipeBuilder.of(new ItemStack(CraftingItems.VERVAIN_TONIC.get()), 2500)
                .inputs(CraftingItems.VERVAIN_FLOWER.get(), Items.GLISTERING_MELON_SLICE,
                        EItems.ODOUR_OF_PURITY.get())
                .requiresBottle()
                .cookColor(0x2E1B57).finalColor(0x8B5BD6)
                .save(out, id("kettle/vervain_tonic"));

        // Two clay jars, a moonbloom and a mugwort are distilled into two moondew and a whiff of
        // magic, with duration 300 and power 750.
        DistillingRecipeBuilder.create(
                        new ItemStack(EItems.CLAY_JAR.get(), 2),
                        new ItemStack(CraftingItems.MOONBLOOM.get()),
                        new ItemStack(CraftingItems.MUGWORT.get()))
                .results(new ItemStack(CraftingItems.MOONDEW.get(), 2),
                        new ItemStack(EItems.WHIFF_OF_MAGIC.get()))
                .duration(300).power(750).save(out, id("distilling/moondew"));
    }
}
