// Stand-in for KubeJS's RegistryOpsContainer: the ops recipes are encoded with (plain JSON; registries are global here).
package dev.latvian.mods.kubejs.util;

import com.google.gson.JsonElement;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;

public class RegistryOpsContainer {
	public static final RegistryOpsContainer INSTANCE = new RegistryOpsContainer();

	public DynamicOps<JsonElement> json() {
		return JsonOps.INSTANCE;
	}
}
