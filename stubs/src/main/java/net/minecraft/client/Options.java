// Stand-in for Minecraft's client options: the settings the project reads.
package net.minecraft.client;

public class Options {
	public boolean hideGui;
}
