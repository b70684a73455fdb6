package dalvevio.umc.compat.kubejs.witchery.data;

import com.google.gson.JsonElement;

import dev.latvian.mods.kubejs.event.KubeEvent;
import dev.latvian.mods.kubejs.generator.KubeDataGenerator;
import dev.latvian.mods.rhino.util.HideFromJS;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.RegistryOps;

/**
 * Base de los eventos de datagen propios de Witchery: acumula builders y los vuelca como JSON
 * al generador de datos de KubeJS.
 */
public abstract class WitcheryDataEvent implements KubeEvent {
	private final KubeDataGenerator generator;
	private final List<WitcheryDataEntry> entries = new ArrayList<>();

	protected WitcheryDataEvent(KubeDataGenerator generator) {
		this.generator = generator;
	}

	@HideFromJS
	protected RegistryOps<JsonElement> ops() {
		// Registry-aware ops are read from the generator on each call and used to encode
		// ItemStacks.
		return generator.getRegistries().json();
	}

	@HideFromJS
	protected <T extends WitcheryDataEntry> T track(T entry) {
		entries.add(entry);
		return entry;
	}

	/** Escribe cada entrada y vacía la lista para no volcarla dos veces. */
	@HideFromJS
	public void flush() {
		for (var entry : entries) {
			// If toJson() throws, entries already written stay written. The clear() below is
			// skipped, so the list keeps every entry.
			generator.json(entry.dataPath(), entry.toJson());
		}
		entries.clear();
	}
}
