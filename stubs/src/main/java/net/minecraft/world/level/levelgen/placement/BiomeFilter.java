// Stand-in for Minecraft's BiomeFilter: only where the biome has the feature.
package net.minecraft.world.level.levelgen.placement;

public class BiomeFilter extends PlacementModifier {
	private final String type = "minecraft:biome";

	public static BiomeFilter biome() {
		return new BiomeFilter();
	}
}
