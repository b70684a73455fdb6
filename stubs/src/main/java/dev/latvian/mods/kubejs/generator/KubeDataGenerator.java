// Stand-in for KubeJS's data generator: the JSON files the data events write, kept by path.
package dev.latvian.mods.kubejs.generator;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;

import dev.latvian.mods.kubejs.util.RegistryAccessContainer;

import net.minecraft.resources.ResourceLocation;

public class KubeDataGenerator {
	private final Map<String, JsonElement> files = new LinkedHashMap<>();

	/** Adds {@code data/<namespace>/<path>.json} to the generated data. */
	public void json(ResourceLocation id, JsonElement json) {
		files.put("data/" + id.getNamespace() + "/" + id.getPath() + ".json", json);
	}

	public RegistryAccessContainer getRegistries() {
		return RegistryAccessContainer.INSTANCE;
	}

	/** The generated files by path, e.g. {@code data/kubejs/thaumaturge/aspect/lux2.json}. */
	public Map<String, JsonElement> files() {
		return files;
	}
}
