package dalvevio.umc.compat.kubejs.thaumaturge.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import dev.latvian.mods.rhino.Context;
import dev.latvian.mods.rhino.util.HideFromJS;

import java.util.List;
import java.util.function.Consumer;

import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeIds;
import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeJson;

import net.minecraft.resources.ResourceLocation;

// Una entrada de investigacion: posicion en el arbol, relaciones y etapas
public class ResearchEntryBuilder extends JsonEntryBuilder {
	/**
	 * Allowed meta flags; meta(...) rejects anything else.
	 */
	private static final List<String> META = List.of(
		"round", "spiky", "reverse", "hidden", "autounlock", "hex"
	);

	// Rango de complejidad admitido
	private static final int MIN_COMPLEXITY = 1;
	private static final int MAX_COMPLEXITY = 3;

	ResearchEntryBuilder(ResourceLocation id, JsonObject json) {
		super(id, "research_entry", json);
	}

	public ResearchEntryBuilder category(String category) {
		json.addProperty("category", ThaumaturgeIds.thaumaturgeString(category));
		return this;
	}

	// Clave de traduccion del nombre de la entrada
	public ResearchEntryBuilder name(String langKey) {
		json.addProperty("name", langKey);
		return this;
	}

	// Posicion en el arbol
	public ResearchEntryBuilder position(int column, int row) {
		json.addProperty("column", column);
		json.addProperty("row", row);
		return this;
	}

	// "thaumaturge:entrada" o "otro_mod:entrada"; el prefijo "~" se conserva, "@n" indica la etapa
	public ResearchEntryBuilder parent(String... parents) {
		for (String parent : parents) {
			// Only one leading "~" is removed and put back. "~a:b@2" is written as "~" + the
			// resolved "a:b" + "@2".
			String body = parent.startsWith("~") ? parent.substring(1) : parent;
			String prefix = parent.startsWith("~") ? "~" : "";
			ThaumaturgeJson.append(json, "parents", new JsonPrimitive(prefix + withStageSuffix(body)));
		}

		return this;
	}

	// Borra los padres que haya puestos antes en esta misma entrada
	public ResearchEntryBuilder clearParents() {
		json.remove("parents");
		return this;
	}

	public ResearchEntryBuilder sibling(String... siblings) {
		for (String sibling : siblings) {
			ThaumaturgeJson.append(
				json,
				"siblings",
				new JsonPrimitive(ThaumaturgeIds.thaumaturgeString(sibling))
			);
		}

		return this;
	}

	// Iconos de la entrada; el prefijo "focus:" se conserva delante del id
	public ResearchEntryBuilder icon(String... icons) {
		for (String icon : icons) {
			// "focus:" is stripped before the default namespace is applied, so it is never read as
			// a namespace, and is then put back.
			boolean focus = icon.startsWith("focus:");
			String body = focus ? icon.substring("focus:".length()) : icon;

			ThaumaturgeJson.append(
				json,
				"icons",
				new JsonPrimitive((focus ? "focus:" : "") + ThaumaturgeIds.withDefault(body, "minecraft"))
			);
		}

		return this;
	}

	// Borra los iconos que haya puestos antes en esta misma entrada
	public ResearchEntryBuilder clearIcons() {
		json.remove("icons");
		return this;
	}

	// round, spiky, reverse, hidden, autounlock o hex
	public ResearchEntryBuilder meta(String... flags) {
		for (String flag : flags) {
			// Flags earlier in the same call are already appended when an unknown flag throws.
			if (!META.contains(flag)) {
				throw new IllegalArgumentException("Meta de investigacion desconocida " + flag + ", usa " + META);
			}

			// Duplicate flags are not filtered.
			ThaumaturgeJson.append(json, "meta", new JsonPrimitive(flag));
		}

		return this;
	}

	// Borra las metas que haya puestas antes en esta misma entrada
	public ResearchEntryBuilder clearMeta() {
		json.remove("meta");
		return this;
	}

	public ResearchEntryBuilder complexity(int complexity) {
		// Inclusive range: 1, 2 and 3 are accepted.
		if (complexity < MIN_COMPLEXITY || complexity > MAX_COMPLEXITY) {
			throw new IllegalArgumentException("La complejidad va de " + MIN_COMPLEXITY + " a " + MAX_COMPLEXITY);
		}

		json.addProperty("complexity", complexity);
		return this;
	}

	// Aspectos de las notas de la entrada
	public ResearchEntryBuilder noteAspect(String... aspects) {
		for (String aspect : aspects) {
			ThaumaturgeJson.append(json, "note_aspects", ThaumaturgeJson.aspect(aspect));
		}

		return this;
	}

	// Borra las notas de aspectos puestas antes en esta misma entrada
	public ResearchEntryBuilder clearNoteAspects() {
		json.remove("note_aspects");
		return this;
	}

	// Anade una etapa a la entrada; hace falta al menos una
	public ResearchEntryBuilder stage(Consumer<ResearchStageBuilder> definition) {
		// Each call gets a fresh stage, and stages are appended in call order.
		ResearchStageBuilder stage = new ResearchStageBuilder(new JsonObject());
		definition.accept(stage);
		ThaumaturgeJson.append(json, "stages", stage.build());
		return this;
	}

	// Borra las etapas puestas antes en esta misma entrada
	public ResearchEntryBuilder clearStages() {
		json.remove("stages");
		return this;
	}

	public ResearchEntryBuilder addendum(Consumer<ResearchAddendumBuilder> definition) {
		ResearchAddendumBuilder addendum = new ResearchAddendumBuilder(new JsonObject());
		definition.accept(addendum);
		ThaumaturgeJson.append(json, "addenda", addendum.build());
		return this;
	}

	// Borra los apendices puestos antes en esta misma entrada
	public ResearchEntryBuilder clearAddenda() {
		json.remove("addenda");
		return this;
	}

	// Escape hatch: cualquier campo crudo de la entrada
	public ResearchEntryBuilder raw(Context cx, String key, Object value) {
		// Overwrites any field, including ones set by the other methods, and can later be
		// overwritten by them.
		json.add(key, ThaumaturgeJson.element(cx, value));
		return this;
	}

	@Override
	@HideFromJS
	protected void validate() {
		// position(...) sets both column and row in one call.
		for (String required : List.of("category", "name", "column", "row")) {
			if (!json.has(required)) {
				throw new IllegalStateException("La entrada de investigacion " + id + " necesita " + required);
			}
		}

		// A missing "stages" key is treated as an empty array, so both cases fail with the same
		// message.
		JsonArray stages = json.has("stages") ? json.getAsJsonArray("stages") : new JsonArray();

		if (stages.isEmpty()) {
			throw new IllegalStateException(
				"La entrada de investigacion " + id + " necesita al menos una etapa: stage(s => s.text(...))"
			);
		}
	}

	// "ruta:id" o "ruta:id@2": si viene sin namespace se supone la propia de Thaumaturge
	private static String withStageSuffix(String body) {
		// Only the last '@' splits: "a:b@2" gives entry "a:b" and stage "@2", and with no '@' the
		// stage is empty.
		int at = body.lastIndexOf('@');
		String stage = at >= 0 ? body.substring(at) : "";
		String entry = at >= 0 ? body.substring(0, at) : body;
		// The suffix is added after the id is resolved, so it never becomes part of the namespace
		// or path.
		return ThaumaturgeIds.thaumaturge(entry) + stage;
	}
}
