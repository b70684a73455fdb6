package dalvevio.umc.crafting.worldgen;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dalvevio.umc.crafting.config.CraftingConfig;
import dalvevio.umc.crafting.registry.CraftingBiomeModifiers;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;

/**
 * Adds the wild plant {@link PlacedFeature}s to the given biomes, but only while the plant
 * config gates ({@code ENABLED} + {@code PLANTS_ENABLED} + {@code WILD_PLANTS_ENABLED}) are on.
 * {@code biomes} selects the biomes, {@code features} the placed features, {@code step} the
 * generation step they are added to.
 */
public record ConfigFeaturesModifier(HolderSet<Biome> biomes, HolderSet<PlacedFeature> features,
		GenerationStep.Decoration step) implements BiomeModifier {

	/**
	 * The keys "biomes", "features" and "step" are what data files use; renaming a key breaks
	 * existing entries.
	 */
	public static final MapCodec<ConfigFeaturesModifier> CODEC = RecordCodecBuilder.mapCodec((instance) -> instance.group(
			Biome.LIST_CODEC.fieldOf("biomes").forGetter(ConfigFeaturesModifier::biomes),
			PlacedFeature.LIST_CODEC.fieldOf("features").forGetter(ConfigFeaturesModifier::features),
			GenerationStep.Decoration.CODEC.fieldOf("step").forGetter(ConfigFeaturesModifier::step)
	).apply(instance, ConfigFeaturesModifier::new));

	@Override
	public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
		// Only the ADD phase acts, so the features are added once per matching biome.
		if (phase != Phase.ADD || !this.biomes.contains(biome)) return;
		// The gates are read each time modify runs, not at decode time, so a data file alone
		// cannot turn the plants on.
		if (!CraftingConfig.ENABLED.get() || !CraftingConfig.PLANTS_ENABLED.get()
				|| !CraftingConfig.WILD_PLANTS_ENABLED.get()) return;
		// Every listed feature goes into the same step; features for another step need a separate
		// modifier entry.
		this.features.forEach((feature) -> builder.getGenerationSettings().addFeature(this.step, feature));
	}

	@Override
	public MapCodec<? extends BiomeModifier> codec() {
		// Returns the codec registered under FEATURES, which ties this type to its serialised
		// form.
		return CraftingBiomeModifiers.FEATURES.get();
	}
}
