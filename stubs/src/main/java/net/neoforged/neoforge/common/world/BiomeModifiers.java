// Stand-in for NeoForge's built-in biome modifiers: here adding spawns (neoforge:add_spawns).
package net.neoforged.neoforge.common.world;

import java.util.List;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class BiomeModifiers {
	private BiomeModifiers() {}

	public record AddSpawnsBiomeModifier(HolderSet<Biome> biomes, List<MobSpawnSettings.SpawnerData> spawners) implements BiomeModifier {
		private static final Codec<MobSpawnSettings.SpawnerData> SPAWNER = RecordCodecBuilder.create(instance -> instance.group(
				BuiltInRegistries.ENTITY_TYPE.byNameCodec().fieldOf("type").forGetter(data -> data.type),
				Codec.INT.fieldOf("weight").forGetter(MobSpawnSettings.SpawnerData::getWeight),
				Codec.INT.fieldOf("minCount").forGetter(data -> data.minCount),
				Codec.INT.fieldOf("maxCount").forGetter(data -> data.maxCount)).apply(instance, MobSpawnSettings.SpawnerData::new));
		/**
		 * Here "spawners" must be a JSON list; NeoForge's codec also reads a single spawner object
		 * and writes a one-element list as that object.
		 */
		public static final MapCodec<AddSpawnsBiomeModifier> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
				Biome.LIST_CODEC.fieldOf("biomes").forGetter(AddSpawnsBiomeModifier::biomes),
				SPAWNER.listOf().fieldOf("spawners").forGetter(AddSpawnsBiomeModifier::spawners)).apply(instance, AddSpawnsBiomeModifier::new));

		static {
			Registry.register(NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS, "neoforge:add_spawns", CODEC);
		}

		public static AddSpawnsBiomeModifier singleSpawn(HolderSet<Biome> biomes, MobSpawnSettings.SpawnerData spawner) {
			return new AddSpawnsBiomeModifier(biomes, List.of(spawner));
		}

		@Override
		public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
			if (phase != Phase.ADD || !biomes.contains(biome)) return;
			spawners.forEach(spawner -> builder.getMobSpawnSettings().addSpawn(spawner.type.getCategory(), spawner));
		}

		@Override
		public MapCodec<? extends BiomeModifier> codec() {
			return CODEC;
		}
	}
}
