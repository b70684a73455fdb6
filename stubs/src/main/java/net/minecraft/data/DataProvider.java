// Stand-in for Minecraft's DataProvider: one kind of generated file, written when the generator runs.
package net.minecraft.data;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public interface DataProvider {
	CompletableFuture<?> run(CachedOutput output);

	String getName();

	static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
		try {
			String text = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(sorted(json)) + "\n";
			output.writeIfNeeded(path, text.getBytes(StandardCharsets.UTF_8));
			return CompletableFuture.completedFuture(null);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Object keys as the game writes them: "type", then "parent", then the rest in order; arrays keep theirs. */
	private static JsonElement sorted(JsonElement json) {
		if (json.isJsonArray()) {
			JsonArray array = new JsonArray();
			json.getAsJsonArray().forEach(element -> array.add(sorted(element)));
			return array;
		}
		if (!json.isJsonObject()) return json;
		JsonObject object = new JsonObject();
		json.getAsJsonObject().entrySet().stream()
				.sorted(Comparator.comparingInt((Map.Entry<String, JsonElement> e) -> e.getKey().equals("type") ? 0 : e.getKey().equals("parent") ? 1 : 2)
						.thenComparing(Map.Entry::getKey))
				.forEach(e -> object.add(e.getKey(), sorted(e.getValue())));
		return object;
	}
}
