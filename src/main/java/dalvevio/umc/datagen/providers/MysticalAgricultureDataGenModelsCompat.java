/*
 * Writes raw client asset JSON into the mysticalagriculture namespace for every catalog crop: item
 * models for its seeds and essence, a block model for its mature crop, and a blockstate that maps
 * each growth age to a model. The blockstate's final age points at the block model written in the
 * same loop, so both must keep the id_crop name.
 */
package dalvevio.umc.datagen.providers;

import com.google.gson.JsonObject;

import dalvevio.umc.datagen.DataModule;
import dalvevio.umc.mysticalagriculture.catalog.MysticalCropCatalog;
import dalvevio.umc.mysticalagriculture.catalog.MysticalCropDefinition;

import net.minecraft.resources.ResourceLocation;

public class MysticalAgricultureDataGenModelsCompat implements DataModule
{
	private static final String TARGET = "mysticalagriculture";
	private static final String ASSETS = "assets/" + TARGET + "/";
	/**
	 * Highest crop age; the blockstate loop is inclusive, so it emits eight variants, age=0
	 * through age=7.
	 */
	private static final int MAX_AGE = 7;

	@Override
	public void json(final UmcJsonSink sink)
	{
		for (MysticalCropDefinition crop : MysticalCropCatalog.all())
		{
			String id = crop.id();

			sink.raw(ASSETS + "models/item/" + id + "_seeds.json", itemModel(crop.seedTexture()));
			sink.raw(ASSETS + "models/item/" + id + "_essence.json", itemModel(crop.essenceTexture()));
			sink.raw(ASSETS + "models/block/" + id + "_crop.json", cropModel(crop.flowerTexture()));
			sink.raw(ASSETS + "blockstates/" + id + "_crop.json", cropBlockState(id));
		}
	}

	private static JsonObject itemModel(final ResourceLocation texture)
	{
		JsonObject textures = new JsonObject();
		textures.addProperty("layer0", texture.toString());

		JsonObject model = new JsonObject();
		model.addProperty("parent", "minecraft:item/generated");
		model.add("textures", textures);
		return model;
	}

	private static JsonObject cropModel(final ResourceLocation flower)
	{
		JsonObject textures = new JsonObject();
		textures.addProperty("flower", flower.toString());

		JsonObject model = new JsonObject();
		// Reuses the stage-7 parent and replaces only its flower texture, so every mature crop
		// shares one shape.
		model.addProperty("parent", "mysticalagriculture:block/mystical_resource_crop_7");
		model.add("textures", textures);
		return model;
	}

	// Ages 0-6 borrow MA's generic growing model; only stage 7 carries the crop-specific flower.
	private static JsonObject cropBlockState(final String id)
	{
		JsonObject variants = new JsonObject();
		for (int age = 0; age <= MAX_AGE; age++)
		{
			JsonObject variant = new JsonObject();
			// For id "foo", age=3 maps to block/mystical_resource_crop_3 and age=7 maps to
			// block/foo_crop.
			variant.addProperty("model", age == MAX_AGE
					? "mysticalagriculture:block/" + id + "_crop"
					: "mysticalagriculture:block/mystical_resource_crop_" + age);
			variants.add("age=" + age, variant);
		}

		JsonObject root = new JsonObject();
		root.add("variants", variants);
		return root;
	}
}
