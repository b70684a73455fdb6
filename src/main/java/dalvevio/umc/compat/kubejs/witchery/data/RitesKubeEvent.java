package dalvevio.umc.compat.kubejs.witchery.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.generator.KubeDataGenerator;
import dev.latvian.mods.rhino.util.HideFromJS;

import dalvevio.umc.compat.kubejs.witchery.util.WitcheryIds;

import net.minecraft.resources.ResourceLocation;

/**
 * create() builders wait for flush(), but disable() writes its JSON immediately.
 */
public class RitesKubeEvent extends WitcheryDataEvent {
	/** Dimensión inexistente: un rito limitado a ella nunca cumple su requisito. */
	private static final String UNREACHABLE_DIMENSION = "umc:disabled_rite";

	private final KubeDataGenerator generator;

	@HideFromJS
	public RitesKubeEvent(KubeDataGenerator generator) {
		super(generator);
		this.generator = generator;
	}

	public RiteBuilder create(String id) {
		// The id goes through WitcheryIds.owned. The builder is tracked and written on flush().
		return track(new RiteBuilder(WitcheryIds.owned(id), ops()));
	}

	/**
	 * Desactiva rites sobrescribiéndolos con un JSON completo (items, shapes y factory reales)
	 * cuya única dimensión permitida es inalcanzable. Los ids sin namespace van a enchanted:.
	 */
	public RitesKubeEvent disable(String... ids) {
		for (var raw : ids) {
			var id = WitcheryIds.enchanted(raw);
			var json = new JsonObject();

			var items = new JsonArray();
			// The placeholder barrier item, small circle and sanctity factory fill the fields a
			// rite needs. The unreachable dimension is what keeps the rite from ever running.
			var barrier = new JsonObject();
			barrier.addProperty("id", "minecraft:barrier");
			barrier.addProperty("count", 1);
			items.add(barrier);
			json.add("items", items);

			var shapes = new JsonObject();
			shapes.addProperty("enchanted:small_circle", "enchanted:ritual_chalk");
			json.add("shapes", shapes);

			var dimensions = new JsonArray();
			dimensions.add(UNREACHABLE_DIMENSION);
			json.add("dimensions", dimensions);

			var factory = new JsonObject();
			factory.addProperty("type", "enchanted:sanctity");
			json.add("factory", factory);

			// This goes straight to the generator and is not tracked, so it does not depend on
			// flush().
			generator.json(WitcheryIds.registryEntry(id, "circle_magic/rite"), json);
		}
		return this;
	}
}
