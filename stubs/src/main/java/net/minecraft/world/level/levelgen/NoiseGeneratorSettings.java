// Stand-in for Minecraft's NoiseGeneratorSettings (a registry entry type; its keys, and its data as the data generator writes it).
package net.minecraft.world.level.levelgen;

/**
 * Unlike Minecraft's record, exposes none of its values: no accessors such as seaLevel(), and no
 * preset keys such as OVERWORLD.
 */
public class NoiseGeneratorSettings {
	// written by the data generator (fields named as in the JSON)
	private final NoiseSettings noise;
	private final net.minecraft.world.level.block.state.BlockState default_block;
	private final net.minecraft.world.level.block.state.BlockState default_fluid;
	private final NoiseRouter noise_router;
	private final SurfaceRules.RuleSource surface_rule;
	private final java.util.List<net.minecraft.world.level.biome.Climate.ParameterPoint> spawn_target;
	private final int sea_level;
	private final boolean disable_mob_generation;
	private final boolean aquifers_enabled;
	private final boolean ore_veins_enabled;
	private final boolean legacy_random_source;

	public NoiseGeneratorSettings(NoiseSettings noise, net.minecraft.world.level.block.state.BlockState defaultBlock,
			net.minecraft.world.level.block.state.BlockState defaultFluid, NoiseRouter noiseRouter, SurfaceRules.RuleSource surfaceRule,
			java.util.List<net.minecraft.world.level.biome.Climate.ParameterPoint> spawnTarget, int seaLevel, boolean disableMobGeneration,
			boolean aquifersEnabled, boolean oreVeinsEnabled, boolean useLegacyRandomSource) {
		this.noise = noise;
		this.default_block = defaultBlock;
		this.default_fluid = defaultFluid;
		this.noise_router = noiseRouter;
		this.surface_rule = surfaceRule;
		this.spawn_target = spawnTarget;
		this.sea_level = seaLevel;
		this.disable_mob_generation = disableMobGeneration;
		this.aquifers_enabled = aquifersEnabled;
		this.ore_veins_enabled = oreVeinsEnabled;
		this.legacy_random_source = useLegacyRandomSource;
	}
}
