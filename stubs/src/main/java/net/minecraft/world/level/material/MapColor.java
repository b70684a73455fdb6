// Stand-in for Minecraft's map colours: the constants the project names.
package net.minecraft.world.level.material;

public final class MapColor {
	public static final MapColor NONE = new MapColor(), COLOR_LIGHT_BLUE = new MapColor(), COLOR_CYAN = new MapColor(),
			COLOR_LIGHT_GRAY = new MapColor(), TERRACOTTA_LIGHT_BLUE = new MapColor(), COLOR_PINK = new MapColor(),
			COLOR_PURPLE = new MapColor(), WOOL = new MapColor();
}
