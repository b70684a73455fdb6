package dalvevio.umc.compat.kubejs.thaumaturge.data;

import com.google.gson.JsonObject;

import dev.latvian.mods.rhino.Context;

import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeJson;

import net.minecraft.resources.ResourceLocation;

// Entrada generica de cualquier registro de datos, partiendo de un JSON crudo
// Sirve tanto para entradas nuevas como para editar las existentes de Thaumaturge
// (parte del JSON que Thaumaturge trae de serie y lo modifica campo a campo)
public class RawEntryBuilder extends JsonEntryBuilder {
	RawEntryBuilder(ResourceLocation id, String registryPath, JsonObject json) {
		super(id, registryPath, json);
	}

	// Define o pisa un campo de primer nivel
	public RawEntryBuilder set(Context cx, String key, Object value) {
		// Only top-level fields can be set; a nested change needs the whole value passed again.
		json.add(key, ThaumaturgeJson.element(cx, value));
		return this;
	}

	// Quita un campo de primer nivel
	public RawEntryBuilder remove(String key) {
		json.remove(key);
		return this;
	}

	// Sustituye todo el contenido de la entrada
	public RawEntryBuilder replaceWith(Context cx, Object value) {
		JsonObject replacement = ThaumaturgeJson.object(cx, value);
		// The value is converted before anything is cleared, so a failed conversion leaves the
		// entry intact. Keys are copied to a list because removing while iterating keySet would
		// throw. The object is emptied in place because json is final and shared with the base
		// class.
		json.keySet().stream().toList().forEach(json::remove);
		replacement.entrySet().forEach(entry -> json.add(entry.getKey(), entry.getValue()));
		return this;
	}
}
