/*
 * Builds the ae2:transform recipe by setting its circumstance, which is either an explosion or a
 * fluid tag. Each setter replaces the whole circumstance object, so the last call wins.
 */
package dalvevio.umc.compat.kubejs.ae2.kube;

import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.recipe.KubeRecipe;
import dev.latvian.mods.kubejs.script.ConsoleJS;

import dalvevio.umc.compat.kubejs.ae2.schema.Ae2Schemas;

import net.minecraft.resources.ResourceLocation;

public class TransformKubeRecipe extends Ae2KubeRecipe {
	private static final ResourceLocation LAVA = ResourceLocation.withDefaultNamespace("lava");
	private static final ResourceLocation WATER = ResourceLocation.withDefaultNamespace("water");

	public KubeRecipe explosion() {
		var circumstance = new JsonObject();
		circumstance.addProperty("type", "explosion");
		return setValue(Ae2Schemas.TRANSFORM_CIRCUMSTANCE, circumstance);
	}

	/** Acepta 'minecraft:water' o '#minecraft:lava'. Si la tag es lava avisa de que los objetos se queman. */
	public KubeRecipe fluid(String tag) {
		var id = parseTag(tag);
		// The check runs on the parsed id, so both 'minecraft:lava' and '#minecraft:lava' warn,
		// and lava() always warns.
		if (LAVA.equals(id)) {
			ConsoleJS.SERVER.warn("ae2.transform en lava: los objetos que no son a prueba de fuego " +
					"(netherita) se queman antes de los 3 segundos que AE2 necesita para transformarlos");
		}

		var circumstance = new JsonObject();
		circumstance.addProperty("type", "fluid");
		// The tag is stored without the leading '#'; for example, '#minecraft:lava' becomes
		// {"type":"fluid","tag":"minecraft:lava"}.
		circumstance.addProperty("tag", id.toString());
		return setValue(Ae2Schemas.TRANSFORM_CIRCUMSTANCE, circumstance);
	}

	public KubeRecipe water() {
		return fluid(WATER.toString());
	}

	public KubeRecipe lava() {
		return fluid(LAVA.toString());
	}

	private static ResourceLocation parseTag(String tag) {
		// A null argument becomes empty text, and surrounding spaces and one leading '#' are
		// dropped before parsing.
		String text = tag == null ? "" : tag.trim();
		if (text.startsWith("#")) {
			text = text.substring(1);
		}

		// tryParse returns null instead of throwing, so bad text gets the message below with its
		// usage examples.
		var id = ResourceLocation.tryParse(text);
		if (id == null) {
			throw new IllegalArgumentException("ae2.transform: la etiqueta de fluido '" + tag
					+ "' no es un id valido, usa por ejemplo 'minecraft:water' o '#minecraft:lava'");
		}
		return id;
	}
}
