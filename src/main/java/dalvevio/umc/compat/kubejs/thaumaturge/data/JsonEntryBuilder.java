package dalvevio.umc.compat.kubejs.thaumaturge.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.latvian.mods.rhino.util.HideFromJS;

import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeIds;

import net.minecraft.resources.ResourceLocation;

// Base de los builders que generan una sola entrada de datos en JSON crudo
public abstract class JsonEntryBuilder implements ThaumaturgeDataEntry {
	protected final ResourceLocation id;
	protected final JsonObject json;
	private final String registryPath;

	protected JsonEntryBuilder(ResourceLocation id, String registryPath, JsonObject json) {
		this.id = id;
		this.registryPath = registryPath;
		this.json = json;
	}

	@Override
	@HideFromJS
	public ResourceLocation dataPath() {
		// The output path is built from the id and the registry path that the subclass passes in.
		return ThaumaturgeIds.registryEntry(id, registryPath);
	}

	@Override
	@HideFromJS
	public JsonElement toJson() {
		// Runs on every call, so a failing check throws before any JSON is returned. Subclasses
		// may also fill in fields of json here.
		validate();
		// Returns the builder's own object, so later changes made through the builder show up in
		// it.
		return json;
	}

	// Hook para que cada builder compruebe sus campos obligatorios antes de generar
	@HideFromJS
	protected void validate() {
	}
}
