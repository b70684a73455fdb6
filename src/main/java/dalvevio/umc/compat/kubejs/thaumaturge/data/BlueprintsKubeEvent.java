package dalvevio.umc.compat.kubejs.thaumaturge.data;

import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.generator.KubeDataGenerator;
import dev.latvian.mods.rhino.util.HideFromJS;

import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeIds;

// Planos de estructura
public class BlueprintsKubeEvent extends ThaumaturgeDataEvent {
	@HideFromJS
	public BlueprintsKubeEvent(KubeDataGenerator generator) {
		super(generator);
	}

	// Crea un plano nuevo
	// El molde se define con layer(...) y las claves con blockKey/keepKey/airKey
	public BlueprintBuilder create(String id) {
		// Nothing is checked here. Layer and key errors only appear when the entry is turned into
		// JSON.
		return track(new BlueprintBuilder(ThaumaturgeIds.owned(id), new JsonObject()));
	}
}
