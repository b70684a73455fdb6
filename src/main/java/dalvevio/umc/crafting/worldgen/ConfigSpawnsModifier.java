package dalvevio.umc.crafting.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dalvevio.umc.crafting.config.CraftingConfig;
import dalvevio.umc.crafting.config.SpeciesConfig;
import dalvevio.umc.crafting.registry.CraftingBiomeModifiers;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;

/**
 * Config-gated wild species spawns. Only adds the spawn when the config gate
 * ({@code ENABLED} + {@code FAMILIARS_ENABLED} + that species' {@code enabled} +
 * {@code spawnEnabled}) is on -- disabling a species or the familiars disables its wild spawn
 * too.
 *
 * <p>Reads the species tuning from {@link CraftingConfig} via {@link #config()}; the
 * {@code species} field selects which one.
 */
public record ConfigSpawnsModifier(HolderSet<Biome> biomes, EntityType<?> entityType, String species) implements BiomeModifier {

	/**
	 * The "species" field is not validated while decoding. A name that config() does not know
	 * decodes fine but adds no spawn.
	 */
	public static final MapCodec<ConfigSpawnsModifier> CODEC = RecordCodecBuilder.mapCodec((instance) -> instance.group(
			Biome.LIST_CODEC.fieldOf("biomes").forGetter(ConfigSpawnsModifier::biomes),
			BuiltInRegistries.ENTITY_TYPE.byNameCodec().fieldOf("entity_type").forGetter(ConfigSpawnsModifier::entityType),
			Codec.STRING.fieldOf("species").forGetter(ConfigSpawnsModifier::species)
	).apply(instance, ConfigSpawnsModifier::new));

	@Override
	public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
		if (phase != Phase.ADD || !this.biomes.contains(biome)) return;
		if (!CraftingConfig.ENABLED.get() || !CraftingConfig.FAMILIARS_ENABLED.get()) return;
		SpeciesConfig config = config();
		// An unknown species, a disabled species or a disabled spawn all add nothing for this
		// biome.
		if (config == null || !config.enabled.get() || !config.spawnEnabled.get()) return; // gated by config

		// Min and max are sorted so a misordered config still gives a valid group: min 4 with max
		// 2 becomes 2..4.
		int min = Math.min(config.spawnMinGroup.get(), config.spawnMaxGroup.get());
		int max = Math.max(config.spawnMinGroup.get(), config.spawnMaxGroup.get());
		// The spawn is always in the CREATURE category, and spawnWeight is passed through
		// unchanged.
		builder.getMobSpawnSettings().addSpawn(MobCategory.CREATURE,
				new MobSpawnSettings.SpawnerData(this.entityType, config.spawnWeight.get(), min, max));
	}

	/** Maps the species id to its config, or null for an unknown species. */
	private SpeciesConfig config() {
		// Keys match exactly and case-sensitively, so a new species needs its own case here.
		return switch (species) {
			case "toad" -> CraftingConfig.TOAD;
			case "owl" -> CraftingConfig.OWL;
			case "raven" -> CraftingConfig.RAVEN;
			default -> null;
		};
	}

	@Override
	public MapCodec<? extends BiomeModifier> codec() {
		return CraftingBiomeModifiers.SPAWNS.get();
	}
}
