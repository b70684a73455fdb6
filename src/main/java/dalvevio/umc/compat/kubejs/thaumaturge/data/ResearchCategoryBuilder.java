/*
 * Builds one research category entry under the research_category registry path, with fluent
 * setters that write straight into the json. validate, run when the entry is serialized, requires
 * icon and background and adds an empty formula when none was set. overlay_background,
 * required_research and index stay absent unless their setters are called.
 */
package dalvevio.umc.compat.kubejs.thaumaturge.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dev.latvian.mods.rhino.util.HideFromJS;

import java.util.List;

import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeIds;
import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeJson;

import net.minecraft.resources.ResourceLocation;

// Una categoria de investigacion, que agrupa entradas dentro del diario
public class ResearchCategoryBuilder extends JsonEntryBuilder {
	ResearchCategoryBuilder(ResourceLocation id, JsonObject json) {
		super(id, "research_category", json);
	}

	public ResearchCategoryBuilder icon(String texture) {
		// icon passes "kubejs" to withDefault, while background and overlayBackground pass
		// "thaumaturge".
		json.addProperty("icon", ThaumaturgeIds.withDefault(texture, "kubejs").toString());
		return this;
	}

	public ResearchCategoryBuilder background(String texture) {
		json.addProperty("background", ThaumaturgeIds.withDefault(texture, "thaumaturge").toString());
		return this;
	}

	public ResearchCategoryBuilder overlayBackground(String texture) {
		json.addProperty("overlay_background", ThaumaturgeIds.withDefault(texture, "thaumaturge").toString());
		return this;
	}

	// Entrada de investigacion que exige la categoria
	public ResearchCategoryBuilder requiredResearch(String entry) {
		// Holds a single entry, so a second call replaces the first.
		json.addProperty("required_research", ThaumaturgeIds.thaumaturgeString(entry));
		return this;
	}

	public ResearchCategoryBuilder index(int index) {
		json.addProperty("index", index);
		return this;
	}

	public ResearchCategoryBuilder formula(String... aspects) {
		// Replaces any earlier formula rather than adding to it.
		json.add("formula", ThaumaturgeJson.aspects(aspects));
		return this;
	}

	@Override
	@HideFromJS
	protected void validate() {
		// Checked in this order, so when both fields are missing the error names icon.
		for (String required : List.of("icon", "background")) {
			if (!json.has(required)) {
				throw new IllegalStateException("La categoria de investigacion " + id + " necesita " + required + "(...)");
			}
		}

		// Sin formula se genera un array vacio
		if (!json.has("formula")) {
			json.add("formula", new JsonArray());
		}
	}
}
