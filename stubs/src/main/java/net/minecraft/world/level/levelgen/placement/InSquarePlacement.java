// Stand-in for Minecraft's InSquarePlacement: spread across the chunk.
package net.minecraft.world.level.levelgen.placement;

public class InSquarePlacement extends PlacementModifier {
	private final String type = "minecraft:in_square";

	public static InSquarePlacement spread() {
		return new InSquarePlacement();
	}
}
