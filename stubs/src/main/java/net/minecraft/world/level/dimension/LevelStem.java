// Stand-in for Minecraft's LevelStem (a registry entry type; its keys, and its data as the data generator writes it).
package net.minecraft.world.level.dimension;

public class LevelStem {
	// written by the data generator (fields named as in the JSON)
	private final net.minecraft.core.Holder<DimensionType> type;
	private final net.minecraft.world.level.chunk.ChunkGenerator generator;

	public LevelStem(net.minecraft.core.Holder<DimensionType> type, net.minecraft.world.level.chunk.ChunkGenerator generator) {
		this.type = type;
		this.generator = generator;
	}
}
