/*
 * Generates the vanilla shaped crafting recipes for the creature items through Minecraft's recipe
 * builders, saving each one to the given RecipeOutput during a single call to build. Some recipes
 * consume items that earlier recipes produce, such as the silver ingot and grave dust. Three
 * ingredients are fetched from the "enchanted" namespace through enchanted, so the whole pass
 * depends on those items being registered.
 */
package dalvevio.umc.datagen.providers;

import dalvevio.umc.creatures.registry.CreaturesItems;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

public final class CreaturesRecipes {

	private CreaturesRecipes() {
	}

	public static void build(RecipeOutput output) {
		// Quartz on the four edges around one iron ingot gives one silver ingot, and the recipe
		// unlocks as soon as the player holds quartz.
		ShapedRecipeBuilder.shaped(RecipeCategory.MISC, CreaturesItems.SILVER_INGOT.get())
				.pattern(" Q ")
				.pattern("QIQ")
				.pattern(" Q ")
				.define('Q', Items.QUARTZ)
				.define('I', Items.IRON_INGOT)
				.unlockedBy("has_quartz", InventoryChangeTrigger.TriggerInstance.hasItems(Items.QUARTZ))
				.save(output);

		// The pattern is a single column, so the two silver ingots stacked above the stick also
		// match when placed in any column of the grid.
		ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, CreaturesItems.SILVER_SWORD.get())
				.pattern("S")
				.pattern("S")
				.pattern("T")
				.define('S', CreaturesItems.SILVER_INGOT.get())
				.define('T', Items.STICK)
				.unlockedBy("has_silver_ingot", InventoryChangeTrigger.TriggerInstance.hasItems(CreaturesItems.SILVER_INGOT.get()))
				.save(output);

		// L is an item tag, so any log fills it rather than one particular log type.
		ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, CreaturesItems.WOODEN_STAKE.get())
				.pattern("L")
				.pattern("S")
				.define('L', ItemTags.LOGS)
				.define('S', Items.STICK)
				.unlockedBy("has_stick", InventoryChangeTrigger.TriggerInstance.hasItems(Items.STICK))
				.save(output);

		// The extra argument sets the output count, so one craft of this 2x2 diagonal grid yields
		// two grave dust.
		ShapedRecipeBuilder.shaped(RecipeCategory.MISC, CreaturesItems.GRAVE_DUST.get(), 2)
				.pattern("BS")
				.pattern("SB")
				.define('B', Items.BONE_MEAL)
				.define('S', Items.SOUL_SAND)
				.unlockedBy("has_soul_sand", InventoryChangeTrigger.TriggerInstance.hasItems(Items.SOUL_SAND))
				.save(output);

		// Both enchanted lookups run while the builder is being assembled, so a missing item
		// throws here and stops build before this recipe or any later one is saved.
		ShapedRecipeBuilder.shaped(RecipeCategory.MISC, CreaturesItems.PURIFYING_TONIC.get())
				.pattern(" G ")
				.pattern("WBS")
				.define('G', enchanted("garlic"))
				.define('W', enchanted("wolfsbane_flower"))
				.define('B', Items.GLASS_BOTTLE)
				.define('S', CreaturesItems.SILVER_INGOT.get())
				.unlockedBy("has_silver_ingot", InventoryChangeTrigger.TriggerInstance.hasItems(CreaturesItems.SILVER_INGOT.get()))
				.save(output);

		ShapedRecipeBuilder.shaped(RecipeCategory.MISC, CreaturesItems.LUNAR_TALISMAN.get())
				.pattern(" S ")
				.pattern("SFS")
				.pattern(" S ")
				.define('S', CreaturesItems.SILVER_INGOT.get())
				.define('F', CreaturesItems.WEREWOLF_FANG.get())
				.unlockedBy("has_werewolf_fang", InventoryChangeTrigger.TriggerInstance.hasItems(CreaturesItems.WEREWOLF_FANG.get()))
				.save(output);

		ShapedRecipeBuilder.shaped(RecipeCategory.MISC, CreaturesItems.BLOOD_SIGIL.get())
				.pattern(" R ")
				.pattern("RFR")
				.pattern(" R ")
				.define('R', Items.REDSTONE)
				.define('F', CreaturesItems.VAMPIRE_FANG.get())
				.unlockedBy("has_vampire_fang", InventoryChangeTrigger.TriggerInstance.hasItems(CreaturesItems.VAMPIRE_FANG.get()))
				.save(output);

		// Grave dust made by the recipe above is an ingredient here, alongside ectoplasm.
		ShapedRecipeBuilder.shaped(RecipeCategory.MISC, CreaturesItems.SUMMONING_HORN.get())
				.pattern("BGB")
				.pattern("BEB")
				.pattern(" B ")
				.define('B', Items.BONE)
				.define('G', CreaturesItems.GRAVE_DUST.get())
				.define('E', CreaturesItems.ECTOPLASM.get())
				.unlockedBy("has_ectoplasm", InventoryChangeTrigger.TriggerInstance.hasItems(CreaturesItems.ECTOPLASM.get()))
				.save(output);

		ShapedRecipeBuilder.shaped(RecipeCategory.MISC, CreaturesItems.DEMONOMICON.get())
				.pattern(" D ")
				.pattern("HKH")
				.pattern(" O ")
				.define('D', enchanted("demonic_blood"))
				.define('H', CreaturesItems.IMP_HORN.get())
				.define('K', Items.BOOK)
				.define('O', Items.OBSIDIAN)
				.unlockedBy("has_imp_horn", InventoryChangeTrigger.TriggerInstance.hasItems(CreaturesItems.IMP_HORN.get()))
				.save(output);
	}

	// Looks up an item in the "enchanted" namespace; throws if it is not registered.
	private static ItemLike enchanted(String path) {
		return BuiltInRegistries.ITEM.getOptional(ResourceLocation.fromNamespaceAndPath("enchanted", path)).orElseThrow();
	}
}
