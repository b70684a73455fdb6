// Stand-in for Minecraft's TwoLayersFeatureSize: room in two layers (fields named as in the JSON).
package net.minecraft.world.level.levelgen.feature.featuresize;

public class TwoLayersFeatureSize extends FeatureSize {
	private final String type = "minecraft:two_layers_feature_size";
	private final int limit;
	private final int lower_size;
	private final int upper_size;

	public TwoLayersFeatureSize(int limit, int lowerSize, int upperSize) {
		this.limit = limit;
		this.lower_size = lowerSize;
		this.upper_size = upperSize;
	}
}
