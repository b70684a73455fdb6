/*
 * Validates and stores the rows of a circle-magic shape pattern, then writes them as a JSON array
 * of strings under circle_magic/shape; ShapesKubeEvent creates and tracks these builders.
 */
package dalvevio.umc.compat.kubejs.witchery.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import dev.latvian.mods.rhino.util.HideFromJS;

import java.util.List;

import dalvevio.umc.compat.kubejs.witchery.util.WitcheryIds;

import net.minecraft.resources.ResourceLocation;

public class ShapeBuilder implements WitcheryDataEntry {
	private final ResourceLocation id;
	private List<String> rows = List.of();

	ShapeBuilder(ResourceLocation id) {
		this.id = id;
	}

	/** Filas de la forma: cuadrada, de lado impar y con al menos una X. */
	public ShapeBuilder rows(String... rows) {
		var size = rows.length;
		// Row count must be odd and non-zero; with 3 rows, every row must be 3 characters long.
		if (size == 0 || size % 2 == 0) {
			throw new IllegalArgumentException("La forma " + id + " debe tener un numero impar de filas");
		}
		var hasCenter = false;
		for (var row : rows) {
			if (row.length() != size) {
				throw new IllegalArgumentException(
					"La forma " + id + " debe ser cuadrada: cada fila mide " + size + " caracteres");
			}
			// An X anywhere in any row satisfies this check; its position is not tested.
			hasCenter |= row.indexOf('X') >= 0;
		}
		if (!hasCenter) {
			throw new IllegalArgumentException("La forma " + id + " necesita al menos una X");
		}
		// Assigned only after every check passes, so a rejected call keeps the earlier rows.
		this.rows = List.of(rows);
		return this;
	}

	@Override
	@HideFromJS
	public ResourceLocation dataPath() {
		return WitcheryIds.registryEntry(id, "circle_magic/shape");
	}

	@Override
	@HideFromJS
	public JsonElement toJson() {
		// rows starts empty and rows() never stores an empty list, so this means rows() never
		// succeeded.
		if (rows.isEmpty()) {
			throw new IllegalStateException("La forma " + id + " no tiene filas: usa rows(...)");
		}
		var json = new JsonArray();
		rows.forEach(json::add);
		return json;
	}
}
