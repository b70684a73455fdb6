// Stand-in for Minecraft's RarityFilter: once every so many chunks (fields named as in the JSON).
package net.minecraft.world.level.levelgen.placement;

public class RarityFilter extends PlacementModifier {
	private final String type = "minecraft:rarity_filter";
	private final int chance;

	private RarityFilter(int chance) {
		this.chance = chance;
	}

	public static RarityFilter onAverageOnceEvery(int chance) {
		return new RarityFilter(chance);
	}
}
