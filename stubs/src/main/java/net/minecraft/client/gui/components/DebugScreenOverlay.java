// Stand-in for Minecraft's debug screen (F3): whether it is shown.
package net.minecraft.client.gui.components;

public class DebugScreenOverlay {
	private boolean shown;

	public boolean showDebugScreen() {
		return shown;
	}
}
