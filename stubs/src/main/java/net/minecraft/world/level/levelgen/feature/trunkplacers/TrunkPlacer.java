// Stand-in for Minecraft's TrunkPlacer: a tree trunk's heights (fields named as in the JSON).
package net.minecraft.world.level.levelgen.feature.trunkplacers;

public abstract class TrunkPlacer {
	protected final int base_height;
	protected final int height_rand_a;
	protected final int height_rand_b;

	protected TrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
		this.base_height = baseHeight;
		this.height_rand_a = heightRandA;
		this.height_rand_b = heightRandB;
	}
}
