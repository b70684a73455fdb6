// Stand-in for Minecraft's client: the one instance and what the project reads from it.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	private final EntityModelSet entityModels = new EntityModelSet();
	public final Font font = new Font();
	/** The level the client is in; null on the title screen. */
	public ClientLevel level;
	/** The client's own player; null on the title screen. */
	public net.minecraft.client.player.LocalPlayer player;
	/** The open screen; null while playing. */
	public Object screen;
	public final Options options = new Options();
	private final net.minecraft.client.gui.components.DebugScreenOverlay debugOverlay = new net.minecraft.client.gui.components.DebugScreenOverlay();

	public net.minecraft.client.gui.components.DebugScreenOverlay getDebugOverlay() {
		return debugOverlay;
	}

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public EntityModelSet getEntityModels() {
		return entityModels;
	}
}
