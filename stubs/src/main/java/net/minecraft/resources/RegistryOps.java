// Stand-in for Minecraft's RegistryOps: ops that may look registries up; the registries are global here, so plain JSON ops.
package net.minecraft.resources;

import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;

public class RegistryOps<T> extends JsonOps {
	public static final RegistryOps<JsonElement> JSON = new RegistryOps<>();

	protected RegistryOps() {}
}
