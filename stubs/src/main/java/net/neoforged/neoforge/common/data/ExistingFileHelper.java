// Stand-in for NeoForge's ExistingFileHelper: umc's textures are the PNGs on the class path; other textures and vanilla files exist; the mod's models once generated.
package net.neoforged.neoforge.common.data;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
	private final Set<String> generated = new HashSet<>();

	public boolean exists(ResourceLocation loc, String pathPrefix) {
		if (pathPrefix.equals("textures") && loc.getNamespace().equals("umc"))
			return ExistingFileHelper.class.getClassLoader().getResource("assets/umc/textures/" + loc.getPath() + ".png") != null;
		return pathPrefix.equals("textures") || loc.getNamespace().equals("minecraft") || generated.contains(pathPrefix + "/" + loc);
	}

	public void trackGenerated(ResourceLocation loc, String pathPrefix) {
		generated.add(pathPrefix + "/" + loc);
	}
}
