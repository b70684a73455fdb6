// Stand-in for KubeJS's RegistryAccessContainer: the registry-aware ops a generator encodes with.
package dev.latvian.mods.kubejs.util;

import com.google.gson.JsonElement;

import net.minecraft.resources.RegistryOps;

public class RegistryAccessContainer {
	public static final RegistryAccessContainer INSTANCE = new RegistryAccessContainer();

	public RegistryOps<JsonElement> json() {
		return RegistryOps.JSON;
	}
}
