/*
 * Emits a NeoForge-conditioned shaped crafting recipe for each catalog crop that has an essence
 * recipe, turning eight of the crop's essence into its result item. essenceRecipe builds the
 * recipe body and takes its condition list from conditions. That list combines required mods, an
 * any-of group and a crop check, and the recipe only loads when all of them hold.
 */
package dalvevio.umc.datagen.providers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

import dalvevio.umc.datagen.DataModule;
import dalvevio.umc.mysticalagriculture.catalog.MysticalCropCatalog;
import dalvevio.umc.mysticalagriculture.catalog.MysticalCropDefinition;

import net.minecraft.resources.ResourceLocation;

public class MysticalAgricultureDataGenRecipesCompat implements DataModule
{
	private static final String TARGET = "mysticalagriculture";
	private static final Set<String> ALWAYS_LOADED = Set.of("minecraft", "neoforge", TARGET);
	/**
	 * Eight essence surround an empty centre slot.
	 */
	private static final String[] ESSENCE_PATTERN = {"EEE", "E E", "EEE"};

	@Override
	public void json(final UmcJsonSink sink)
	{
		for (MysticalCropDefinition crop : MysticalCropCatalog.all())
		{
			if (crop.hasEssenceRecipe())
			{
				sink.data("recipe/mystical/essence/" + crop.id(), essenceRecipe(crop));
			}
		}
	}

	private static JsonArray conditions(final MysticalCropDefinition crop)
	{
		// The linked set keeps the declared order and drops duplicates, so a result mod that is
		// already in requires is listed only once.
		Set<String> mods = new LinkedHashSet<>(crop.requires());
		// The mod owning the result must also be loaded, unless it is one that is always present.
		String resultMod = ResourceLocation.parse(crop.essenceResult()).getNamespace();
		if (!ALWAYS_LOADED.contains(resultMod))
		{
			mods.add(resultMod);
		}

		JsonArray conditions = new JsonArray();
		mods.forEach(mod -> conditions.add(modLoaded(mod)));

		// All requiresAny mods are folded into a single neoforge:or entry, so only one of them
		// needs to be loaded.
		if (!crop.requiresAny().isEmpty())
		{
			JsonArray values = new JsonArray();
			crop.requiresAny().forEach(mod -> values.add(modLoaded(mod)));
			JsonObject any = new JsonObject();
			any.addProperty("type", "neoforge:or");
			any.add("values", values);
			conditions.add(any);
		}

		// The crop id is passed to the umc:mystical_crop condition, which is appended after the
		// mod checks.
		JsonObject cropCondition = new JsonObject();
		cropCondition.addProperty("type", "umc:mystical_crop");
		cropCondition.addProperty("crop", crop.id());
		conditions.add(cropCondition);

		return conditions;
	}

	private static JsonObject modLoaded(final String mod)
	{
		JsonObject condition = new JsonObject();
		condition.addProperty("type", "neoforge:mod_loaded");
		condition.addProperty("modid", mod);
		return condition;
	}

	private static JsonObject essenceRecipe(final MysticalCropDefinition crop)
	{
		JsonArray conditions = conditions(crop);

		JsonArray pattern = new JsonArray();
		for (String row : ESSENCE_PATTERN)
		{
			pattern.add(row);
		}

		JsonObject essence = new JsonObject();
		essence.addProperty("item", TARGET + ":" + crop.id() + "_essence");
		JsonObject key = new JsonObject();
		key.add("E", essence);

		JsonObject result = new JsonObject();
		result.addProperty("id", crop.essenceResult());
		result.addProperty("count", crop.essenceCraftCount());

		JsonObject recipe = new JsonObject();
		recipe.addProperty("type", "minecraft:crafting_shaped");
		recipe.addProperty("category", "misc");
		recipe.add("neoforge:conditions", conditions);
		recipe.add("pattern", pattern);
		recipe.add("key", key);
		recipe.add("result", result);
		return recipe;
	}
}
