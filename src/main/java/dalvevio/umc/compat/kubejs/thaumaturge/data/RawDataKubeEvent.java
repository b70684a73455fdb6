package dalvevio.umc.compat.kubejs.thaumaturge.data;

import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.generator.KubeDataGenerator;
import dev.latvian.mods.rhino.Context;
import dev.latvian.mods.rhino.util.HideFromJS;

import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeIds;
import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeJson;

import net.minecraft.resources.ResourceLocation;

// Entradas arbitrarias de cualquier registro de datos de Thaumaturge
// Crea entradas nuevas o modifica las existentes partiendo del JSON del mod
public class RawDataKubeEvent extends ThaumaturgeDataEvent {
	@HideFromJS
	public RawDataKubeEvent(KubeDataGenerator generator) {
		super(generator);
	}

	// Crea una entrada nueva a partir de un JSON completo
	public RawEntryBuilder add(Context cx, String registry, String id, Object json) {
		String path = ThaumaturgeRegistries.require(registry);
		// New entries use ThaumaturgeIds.owned, while modify always uses the thaumaturge
		// namespace.
		return track(new RawEntryBuilder(ThaumaturgeIds.owned(id), path, ThaumaturgeJson.object(cx, json)));
	}

	// Parte del JSON que Thaumaturge trae de serie para esa entrada del registro
	// Falla si no existe esa entrada en los recursos: crear una nueva es responsabilidad de add
	public RawEntryBuilder modify(String registry, String id) {
		String path = ThaumaturgeRegistries.require(registry);
		// Always in the thaumaturge namespace, so modify only reaches the mod's own entries.
		ResourceLocation location = ThaumaturgeIds.thaumaturge(id);
		JsonObject existing = ThaumaturgeJson.readResource(location, "thaumaturge/" + path);

		// A null result means no such resource; the error here keeps modify from silently creating
		// a new entry.
		if (existing == null) {
			throw new IllegalArgumentException(
				"No existe " + location + " en el registro " + path + " dentro de los recursos de Thaumaturge"
			);
		}

		// Edits are applied to the JSON read from resources and written under the same thaumaturge
		// id.
		return track(new RawEntryBuilder(location, path, existing));
	}
}
