// Stand-in for Minecraft's ConfiguredFeature (a registry entry type; its keys, and its data as the data generator writes it).
package net.minecraft.world.level.levelgen.feature;

public class ConfiguredFeature<FC, F> {
	private final F type;
	private final FC config;

	/** A feature with its configuration (fields named as in the JSON). */
	public ConfiguredFeature(F feature, FC config) {
		this.type = feature;
		this.config = config;
	}
}
