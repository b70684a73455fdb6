// Stand-in for Minecraft's NoiseSettings: the height and cell size of the terrain (fields named as in the JSON).
package net.minecraft.world.level.levelgen;

public record NoiseSettings(int min_y, int height, int size_horizontal, int size_vertical) {
	public static NoiseSettings create(int minY, int height, int sizeHorizontal, int sizeVertical) {
		return new NoiseSettings(minY, height, sizeHorizontal, sizeVertical);
	}
}
