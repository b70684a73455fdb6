// Stand-in for Minecraft's MultiNoiseBiomeSource: biomes picked by climate parameters (fields named as in the JSON).
package net.minecraft.world.level.biome;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;

public class MultiNoiseBiomeSource extends BiomeSource {
	private final String type = "minecraft:multi_noise";
	private final List<Map<String, Object>> biomes;

	private MultiNoiseBiomeSource(List<Map<String, Object>> biomes) {
		this.biomes = biomes;
	}

	public static MultiNoiseBiomeSource createFromList(Climate.ParameterList<Holder<Biome>> parameters) {
		// The pairs are only kept as maps to write out; unlike the game, no biome is ever picked
		// from them.
		return new MultiNoiseBiomeSource(parameters.values().stream().map(pair -> {
			Map<String, Object> entry = new LinkedHashMap<>();
			entry.put("biome", pair.getSecond());
			entry.put("parameters", pair.getFirst());
			return entry;
		}).toList());
	}
}
