/*
 * Fills one addendum object for a research entry. ResearchEntryBuilder passes a fresh JsonObject,
 * runs the script's callback on this builder, then calls build and appends the result. recipe and
 * requiredResearch send one element per argument to ThaumaturgeJson.append under their array keys.
 */
package dalvevio.umc.compat.kubejs.thaumaturge.data;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import dev.latvian.mods.rhino.util.HideFromJS;

import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeIds;
import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeJson;

// Apendice de una entrada de investigacion: texto extra, recetas mostradas y requisitos
public class ResearchAddendumBuilder {
	private final JsonObject json;

	ResearchAddendumBuilder(JsonObject json) {
		this.json = json;
	}

	public ResearchAddendumBuilder text(String langKey) {
		// Calling text again replaces the earlier key.
		json.addProperty("text", langKey);
		return this;
	}

	public ResearchAddendumBuilder recipe(String... recipeIds) {
		for (String recipe : recipeIds) {
			ThaumaturgeJson.append(
				json,
				"recipes",
				new JsonPrimitive(ThaumaturgeIds.withDefault(recipe, "minecraft").toString())
			);
		}

		return this;
	}

	public ResearchAddendumBuilder requiredResearch(String... entries) {
		for (String entry : entries) {
			ThaumaturgeJson.append(
				json,
				"required_research",
				new JsonPrimitive(ThaumaturgeIds.thaumaturgeString(entry))
			);
		}

		return this;
	}

	@HideFromJS
	JsonObject build() {
		// text is the only required field; recipes and required_research may be missing from the
		// output.
		if (!json.has("text")) {
			throw new IllegalStateException("Cada apendice de investigacion necesita text(...)");
		}

		return json;
	}
}
