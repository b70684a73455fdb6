// Stand-in for Minecraft's BiomeGenerationSettings: a biome's carvers and features per decoration step.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettings {
	final Map<String, List<Holder<ConfiguredWorldCarver<?>>>> carvers = Map.of();
	final List<List<Holder<PlacedFeature>>> features = new ArrayList<>();

	public static class Builder {
		private final BiomeGenerationSettings settings = new BiomeGenerationSettings();

		/**
		 * Both getters are ignored here. The game's builder keeps them to look up features and
		 * carvers added by key.
		 */
		public Builder(HolderGetter<PlacedFeature> placedFeatures, HolderGetter<ConfiguredWorldCarver<?>> carvers) {
		}

		public Builder addFeature(GenerationStep.Decoration step, Holder<PlacedFeature> feature) {
			while (settings.features.size() <= step.ordinal()) settings.features.add(new ArrayList<>());
			settings.features.get(step.ordinal()).add(feature);
			return this;
		}

		public BiomeGenerationSettings build() {
			return settings;
		}
	}
}
