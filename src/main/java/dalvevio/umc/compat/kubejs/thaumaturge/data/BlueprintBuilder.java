/*
 * Builds a structure blueprint entry from a stack of layers of equal-size text rows and a key map
 * from single characters to a source to match and a target to leave. layer and the key methods
 * only buffer into fields. validate, run from toJson, checks the shape and that every non-space
 * character used has a key, then writes keys, pattern and the three sizes into the json. Spaces in
 * rows need no key.
 */
package dalvevio.umc.compat.kubejs.thaumaturge.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dev.latvian.mods.rhino.Context;
import dev.latvian.mods.rhino.util.HideFromJS;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeIds;
import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeJson;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

// Molde de estructura de un plano
// Las claves asignan a cada letra del molde la fuente (lo que exige) y el objetivo (lo que deja)
public class BlueprintBuilder extends JsonEntryBuilder {
	/**
	 * Layers in call order; the first layer fixes the row count and row width every other layer
	 * must match.
	 */
	private final List<String[]> layers = new ArrayList<>();
	/**
	 * Keyed by the one-character symbol; defining the same symbol again overwrites its earlier
	 * entry.
	 */
	private final JsonObject keys = new JsonObject();

	BlueprintBuilder(ResourceLocation id, JsonObject json) {
		super(id, "blueprint", json);
	}

	// Una capa del volumen, con una cadena por fila; todas las capas del mismo tamano
	public BlueprintBuilder layer(String... rows) {
		// The varargs array is stored as given and is only read in validate.
		layers.add(rows);
		return this;
	}

	// Clave en bruto: fuente y objetivo como objetos JSON
	public BlueprintBuilder key(Context cx, String symbol, Object source, Object target) {
		JsonObject entry = new JsonObject();
		entry.add("source", ThaumaturgeJson.object(cx, source));
		entry.add("target", ThaumaturgeJson.object(cx, target));
		// single rejects anything but one non-space character before the key is stored.
		keys.add(single(symbol), entry);
		return this;
	}

	// Clave de bloque como en una receta: "minecraft:cobblestone" o "#minecraft:logs"
	public BlueprintBuilder blockKey(String symbol, String source, String targetBlock) {
		keys.add(single(symbol), entry(source(source), block(targetBlock)));
		return this;
	}

	// Alias de keepKey
	public BlueprintBuilder blockKey(String symbol, String source) {
		return keepKey(symbol, source);
	}

	// La posicion debe tener la fuente y se deja como esta
	public BlueprintBuilder keepKey(String symbol, String source) {
		JsonObject target = new JsonObject();
		target.addProperty("type", "keep");
		keys.add(single(symbol), entry(source(source), target));
		return this;
	}

	// La posicion debe tener la fuente y queda vacia
	public BlueprintBuilder airKey(String symbol, String source) {
		JsonObject target = new JsonObject();
		target.addProperty("type", "air");
		keys.add(single(symbol), entry(source(source), target));
		return this;
	}

	@Override
	@HideFromJS
	protected void validate() {
		if (layers.isEmpty()) {
			throw new IllegalStateException("El plano " + id + " necesita al menos una capa: layer(...)");
		}

		// depth is the first layer's row count and width its first row's length; layer("AB", "CD")
		// gives depth 2 and width 2.
		int depth = layers.getFirst().length;
		// The depth test avoids indexing an empty array; an empty first row gives width 0 and
		// fails just below.
		int width = depth == 0 || layers.getFirst()[0].isEmpty() ? 0 : layers.getFirst()[0].length();

		if (depth == 0 || width == 0) {
			throw new IllegalStateException("Las capas del plano " + id + " no pueden estar vacias");
		}

		Set<Character> used = new HashSet<>();
		JsonArray pattern = new JsonArray();

		for (String[] layer : layers) {
			// Three layers of two rows each pass this check and later give y_size 3 and z_size 2.
			if (layer.length != depth) {
				throw new IllegalStateException("Todas las capas del plano " + id + " deben tener las mismas filas");
			}

			JsonArray rows = new JsonArray();

			for (String row : layer) {
				if (row.length() != width) {
					throw new IllegalStateException("Todas las filas del plano " + id + " deben medir lo mismo");
				}

				// Spaces are skipped here, so they never need a key.
				for (char symbol : row.toCharArray()) {
					if (symbol != ' ') {
						used.add(symbol);
					}
				}

				rows.add(row);
			}

			pattern.add(rows);
		}

		// Any used symbol without a key stops the build; keys that are defined but never used are
		// allowed.
		for (char symbol : used) {
			if (!keys.has(String.valueOf(symbol))) {
				throw new IllegalStateException(
					"El plano " + id + " usa el simbolo '" + symbol + "' sin definir su clave (blockKey/keepKey/airKey)"
				);
			}
		}

		// These fields are added only after every check has passed.
		json.add("keys", keys);
		json.add("pattern", pattern);
		// x is the row width, y the number of layers and z the rows per layer.
		json.addProperty("x_size", width);
		json.addProperty("y_size", layers.size());
		json.addProperty("z_size", depth);
	}

	private static String single(String symbol) {
		// "A" passes, while "", "AB" and " " throw.
		if (symbol.length() != 1 || symbol.charAt(0) == ' ') {
			throw new IllegalArgumentException(
				"El simbolo del plano debe ser un solo caracter distinto del espacio: '" + symbol + "'"
			);
		}

		return symbol;
	}

	private static JsonObject source(String raw) {
		// A leading # marks a block tag, which is not checked against the registry; anything else
		// must be a known block.
		String text = raw.trim();

		if (text.startsWith("#")) {
			JsonObject json = new JsonObject();
			json.addProperty("type", "tag");
			json.addProperty("tag", ThaumaturgeIds.withDefault(text.substring(1), "minecraft").toString());
			return json;
		}

		return block(text);
	}

	private static JsonObject block(String raw) {
		ResourceLocation blockId = ThaumaturgeIds.withDefault(raw, "minecraft");

		// The check runs when the key is defined, so a mistyped id fails at that script call
		// rather than at build time; it applies to both sources and target blocks.
		if (!BuiltInRegistries.BLOCK.containsKey(blockId)) {
			throw new IllegalArgumentException("El bloque " + blockId + " no existe, revisa el id en el plano");
		}

		JsonObject json = new JsonObject();
		json.addProperty("type", "block");
		json.addProperty("block", blockId.toString());
		return json;
	}

	private static JsonObject entry(JsonObject source, JsonObject target) {
		JsonObject entry = new JsonObject();
		entry.add("source", source);
		entry.add("target", target);
		return entry;
	}
}
