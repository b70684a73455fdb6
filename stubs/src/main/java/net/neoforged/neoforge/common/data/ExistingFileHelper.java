// Stand-in for NeoForge's ExistingFileHelper: textures and vanilla files exist; the mod's models once generated.
package net.neoforged.neoforge.common.data;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
	private final Set<String> generated = new HashSet<>();

	public boolean exists(ResourceLocation loc, String pathPrefix) {
		return pathPrefix.equals("textures") || loc.getNamespace().equals("minecraft") || generated.contains(pathPrefix + "/" + loc);
	}

	public void trackGenerated(ResourceLocation loc, String pathPrefix) {
		generated.add(pathPrefix + "/" + loc);
	}
}
