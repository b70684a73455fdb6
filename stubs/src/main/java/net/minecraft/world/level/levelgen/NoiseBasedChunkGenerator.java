// Stand-in for Minecraft's NoiseBasedChunkGenerator: terrain from noise settings (fields named as in the JSON).
package net.minecraft.world.level.levelgen;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class NoiseBasedChunkGenerator extends ChunkGenerator {
	private final String type = "minecraft:noise";
	private final BiomeSource biome_source;
	private final Holder<NoiseGeneratorSettings> settings;

	public NoiseBasedChunkGenerator(BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings) {
		this.biome_source = biomeSource;
		this.settings = settings;
	}
}
