// Stand-in for Minecraft's AmbientParticleSettings: particles floating in a biome (fields named as in the JSON).
package net.minecraft.world.level.biome;

import java.util.Map;

import net.minecraft.core.particles.ParticleOptions;

public class AmbientParticleSettings {
	private final Map<String, ParticleOptions> options;
	private final float probability;

	public AmbientParticleSettings(ParticleOptions options, float probability) {
		this.options = Map.of("type", options);
		this.probability = probability;
	}
}
