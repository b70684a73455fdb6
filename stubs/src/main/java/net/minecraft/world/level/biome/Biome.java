// Stand-in for Minecraft's Biome (a registry entry type; its keys, and its data as the data generator writes it).
package net.minecraft.world.level.biome;

public class Biome {
	public static final com.mojang.serialization.Codec<net.minecraft.core.HolderSet<Biome>> LIST_CODEC =
			net.minecraft.resources.RegistryCodecs.homogeneousList(net.minecraft.core.registries.Registries.BIOME);
	// the biome's data, written by the data generator (fields named as in the JSON)
	private boolean has_precipitation;
	private float temperature;
	private float downfall;
	private BiomeSpecialEffects effects;
	private java.util.Map<net.minecraft.world.entity.MobCategory, java.util.List<MobSpawnSettings.SpawnerData>> spawners;
	private final java.util.Map<String, Object> spawn_costs = java.util.Map.of();
	private java.util.Map<String, ?> carvers;
	private java.util.List<?> features;

	public static class BiomeBuilder {
		private final Biome biome = new Biome();

		public BiomeBuilder hasPrecipitation(boolean precipitation) {
			biome.has_precipitation = precipitation;
			return this;
		}

		public BiomeBuilder temperature(float temperature) {
			biome.temperature = temperature;
			return this;
		}

		public BiomeBuilder downfall(float downfall) {
			biome.downfall = downfall;
			return this;
		}

		public BiomeBuilder specialEffects(BiomeSpecialEffects effects) {
			biome.effects = effects;
			return this;
		}

		public BiomeBuilder mobSpawnSettings(MobSpawnSettings spawns) {
			biome.spawners = spawns.spawners;
			return this;
		}

		public BiomeBuilder generationSettings(BiomeGenerationSettings generation) {
			biome.carvers = generation.carvers;
			biome.features = generation.features;
			return this;
		}

		public Biome build() {
			return biome;
		}
	}
}
