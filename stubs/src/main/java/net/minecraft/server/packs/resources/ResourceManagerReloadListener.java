// Stand-in for Minecraft's ResourceManagerReloadListener: reloads from the resource manager at once.
package net.minecraft.server.packs.resources;

@FunctionalInterface
public interface ResourceManagerReloadListener extends PreparableReloadListener {
	void onResourceManagerReload(ResourceManager resourceManager);
}
