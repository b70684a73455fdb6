// Stand-in for Minecraft's MobSpawnSettings: a biome's spawner entries.
package net.minecraft.world.level.biome;

import net.minecraft.world.entity.EntityType;

public class MobSpawnSettings {
	final java.util.Map<net.minecraft.world.entity.MobCategory, java.util.List<SpawnerData>> spawners = new java.util.EnumMap<>(net.minecraft.world.entity.MobCategory.class);

	/** A biome's spawner entries, by mob category. */
	public static class Builder {
		private final MobSpawnSettings settings = new MobSpawnSettings();

		public Builder addSpawn(net.minecraft.world.entity.MobCategory category, SpawnerData data) {
			settings.spawners.computeIfAbsent(category, c -> new java.util.ArrayList<>()).add(data);
			return this;
		}

		public MobSpawnSettings build() {
			// Gives back the builder's own mutable settings, so later addSpawn calls still change
			// them; Minecraft's build makes a separate object.
			return settings;
		}
	}

	public static class SpawnerData {
		public final EntityType<?> type;
		public final int minCount;
		public final int maxCount;
		private final int weight;

		public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
			this.type = type;
			this.weight = weight;
			this.minCount = minCount;
			this.maxCount = maxCount;
		}

		public int getWeight() {
			return weight;
		}
	}
}
