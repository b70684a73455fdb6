// Stand-in for NeoForge's ModifiableBiomeInfo: a biome's features and spawns, changed by the biome modifiers.
package net.neoforged.neoforge.common.world;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public class ModifiableBiomeInfo {
	private BiomeInfo modified;

	/** Runs every modifier through every phase, as the server does for each biome when it starts. */
	public BiomeInfo applyBiomeModifications(Holder<Biome> biome, List<BiomeModifier> modifiers) {
		BiomeInfo.Builder builder = new BiomeInfo.Builder();
		for (BiomeModifier.Phase phase : BiomeModifier.Phase.values()) {
			for (BiomeModifier modifier : modifiers) modifier.modify(biome, phase, builder);
		}
		return modified = new BiomeInfo(builder.generation, builder.spawns);
	}

	public BiomeInfo getModifiedBiomeInfo() {
		return modified;
	}

	public record BiomeInfo(BiomeGenerationSettingsBuilder generationSettings, MobSpawnSettingsBuilder mobSpawnSettings) {
		public static class Builder {
			private final BiomeGenerationSettingsBuilder generation = new BiomeGenerationSettingsBuilder();
			private final MobSpawnSettingsBuilder spawns = new MobSpawnSettingsBuilder();

			public BiomeGenerationSettingsBuilder getGenerationSettings() {
				return generation;
			}

			public MobSpawnSettingsBuilder getMobSpawnSettings() {
				return spawns;
			}
		}
	}
}
