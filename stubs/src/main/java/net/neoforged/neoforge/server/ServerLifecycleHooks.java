// Stand-in for NeoForge's ServerLifecycleHooks: the running server.
package net.neoforged.neoforge.server;

import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleHooks {
	private static MinecraftServer currentServer;

	private ServerLifecycleHooks() {}

	public static MinecraftServer getCurrentServer() {
		return currentServer;
	}

	/** The host sets it when the server starts. */
	public static void setCurrentServer(MinecraftServer server) {
		currentServer = server;
	}
}
