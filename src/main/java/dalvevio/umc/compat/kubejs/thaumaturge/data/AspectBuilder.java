/*
 * Builds the JSON for one aspect entry under the "aspect" registry path, with each fluent setter
 * writing straight into the shared json object and returning this for chaining. The constructor
 * presets tag and color, so both fields exist even if the script never sets them. validate runs
 * from JsonEntryBuilder.toJson and checks only the components count.
 */
package dalvevio.umc.compat.kubejs.thaumaturge.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dev.latvian.mods.rhino.util.HideFromJS;

import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeIds;

import net.minecraft.resources.ResourceLocation;

public class AspectBuilder extends JsonEntryBuilder {
	/**
	 * A compound aspect lists exactly this many components; validate rejects any other non-zero
	 * count.
	 */
	private static final int COMPOUND_COMPONENTS = 2;

	AspectBuilder(ResourceLocation id, JsonObject json) {
		super(id, "aspect", json);
		// Default tag is the id path: an id with path "fire" gets tag "fire" until tag(...)
		// overrides it.
		json.addProperty("tag", id.getPath());
		json.addProperty("color", 0xFFFFFF);
	}

	public AspectBuilder tag(String tag) {
		json.addProperty("tag", tag);
		return this;
	}

	// RGB; solo se guardan los 24 bits bajos
	public AspectBuilder color(int rgb) {
		// Example: 0x12FF8800 & 0xFFFFFF gives 0xFF8800, so an alpha byte is dropped.
		json.addProperty("color", rgb & 0xFFFFFF);
		return this;
	}

	public AspectBuilder chatColor(String code) {
		json.addProperty("chat_color", code);
		return this;
	}

	public AspectBuilder components(String first, String second) {
		JsonArray array = new JsonArray();
		array.add(ThaumaturgeIds.thaumaturgeString(first));
		array.add(ThaumaturgeIds.thaumaturgeString(second));
		// A second call replaces the whole array, so components never accumulate across calls.
		json.add("components", array);
		return this;
	}

	// Elimina los componentes: el aspecto pasa a ser primario
	public AspectBuilder primal() {
		json.remove("components");
		return this;
	}

	public AspectBuilder texture(String texture) {
		json.addProperty("texture", ThaumaturgeIds.withDefault(texture, "kubejs").toString());
		return this;
	}

	public AspectBuilder blend(int blend) {
		json.addProperty("blend", blend);
		return this;
	}

	@Override
	@HideFromJS
	protected void validate() {
		// An absent array passes, which is the primal case; a present one must hold exactly two
		// entries.
		if (json.has("components") && json.getAsJsonArray("components").size() != COMPOUND_COMPONENTS) {
			throw new IllegalStateException("El aspecto " + id + " debe tener 0 o 2 componentes");
		}
	}
}
