/*
 * Collects new aspects and three data maps that assign aspects to items, entity types and biomes.
 * create passes each AspectBuilder to track, while item, entity, biome and the remove calls fill
 * in-memory DataMapFile buffers keyed by normalized ids. flush calls super.flush first and then
 * writes each buffer to its fixed data-map location. Nothing from the buffers reaches the
 * generator before flush.
 */
package dalvevio.umc.compat.kubejs.thaumaturge.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.generator.KubeDataGenerator;
import dev.latvian.mods.rhino.util.HideFromJS;

import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeIds;
import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeJson;

import net.minecraft.resources.ResourceLocation;

// Aspectos y reparto de aspectos en items, entidades y biomas
public class AspectsKubeEvent extends ThaumaturgeDataEvent {
	/**
	 * Output locations for the three data maps, built through ThaumaturgeIds.thaumaturge.
	 */
	private static final ResourceLocation ITEM_ASPECTS =
		ThaumaturgeIds.thaumaturge("data_maps/item/base_aspects");

	private static final ResourceLocation ENTITY_ASPECTS =
		ThaumaturgeIds.thaumaturge("data_maps/entity_type/entity_aspects");

	private static final ResourceLocation BIOME_ASPECTS =
		ThaumaturgeIds.thaumaturge("data_maps/worldgen/biome/biome_aspects");

	/**
	 * One buffer per data map; script calls only add to these until flush writes them.
	 */
	private final DataMapFile items = new DataMapFile();
	private final DataMapFile entities = new DataMapFile();
	private final DataMapFile biomes = new DataMapFile();

	@HideFromJS
	public AspectsKubeEvent(KubeDataGenerator generator) {
		super(generator);
	}

	// Crea un aspecto nuevo
	public AspectBuilder create(String id) {
		return track(new AspectBuilder(ThaumaturgeIds.owned(id), new JsonObject()));
	}

	// Reparte aspectos a un item o etiqueta de items
	public AspectsKubeEvent item(String itemOrTag, String... aspects) {
		// A second call for the same key replaces the earlier value, because Gson's JsonObject.add
		// overwrites an existing member.
		items.values.add(key(itemOrTag), ThaumaturgeJson.aspects(aspects));

		return this;
	}

	public AspectsKubeEvent removeItem(String... itemsOrTags) {
		for (String entry : itemsOrTags) {
			// Removals go to a separate list that becomes the data map's remove array; duplicates
			// are kept as given.
			items.remove.add(key(entry));
		}

		return this;
	}

	public AspectsKubeEvent entity(String entityType, String... aspects) {
		// Entity keys have no tag form here: a leading # is not split off as it is in key().
		entities.values.add(
			ThaumaturgeIds.withDefault(entityType, "minecraft").toString(),
			ThaumaturgeJson.aspects(aspects)
		);

		return this;
	}

	public AspectsKubeEvent removeEntity(String... entityTypes) {
		for (String entry : entityTypes) {
			entities.remove.add(ThaumaturgeIds.withDefault(entry, "minecraft").toString());
		}

		return this;
	}

	// Aspectos por bioma o etiqueta de biomas
	public AspectsKubeEvent biome(String biome, String... aspects) {
		// Biome values are a plain array of ids from thaumaturgeString, not the
		// ThaumaturgeJson.aspects shape used for items and entities.
		JsonArray array = new JsonArray();

		for (String aspect : aspects) {
			array.add(ThaumaturgeIds.thaumaturgeString(aspect));
		}

		biomes.values.add(key(biome), array);

		return this;
	}

	@Override
	@HideFromJS
	public void flush() {
		super.flush();

		// Each write skips its file when nothing was added to or removed from that buffer.
		items.write(generator(), ITEM_ASPECTS);
		entities.write(generator(), ENTITY_ASPECTS);
		biomes.write(generator(), BIOME_ASPECTS);
	}

	private static String key(String raw) {
		// Tag keys keep their #: "#logs" becomes "#" plus withDefault("logs", "minecraft") as
		// text, while plain ids go through the same call without the prefix.
		return raw.startsWith("#")
			? "#" + ThaumaturgeIds.withDefault(raw.substring(1), "minecraft")
			: ThaumaturgeIds.withDefault(raw, "minecraft").toString();
	}

	/**
	 * Values and removals for one data-map file.
	 */
	private static final class DataMapFile {
		private final JsonObject values = new JsonObject();
		private final JsonArray remove = new JsonArray();

		void write(KubeDataGenerator generator, ResourceLocation path) {
			// An untouched map produces no file at all.
			if (values.isEmpty() && remove.isEmpty()) {
				return;
			}

			JsonObject json = new JsonObject();
			// values is always written, even empty when only removals exist; remove is added only
			// when it has entries.
			json.add("values", values);

			if (!remove.isEmpty()) {
				json.add("remove", remove);
			}

			generator.json(path, json);
		}
	}
}
