// Stand-in for Minecraft's ResourceManager: resources by id; the stand-in reads them from the class path (assets/<namespace>/<path>).
package net.minecraft.server.packs.resources;

import java.net.URL;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

@FunctionalInterface
public interface ResourceManager {
	Optional<Resource> getResource(ResourceLocation id);

	/** The client's resources: the class path's assets. */
	static ResourceManager classPathAssets() {
		return id -> {
			URL url = ResourceManager.class.getClassLoader().getResource("assets/" + id.getNamespace() + "/" + id.getPath());
			return Optional.ofNullable(url).map(Resource::new);
		};
	}
}
