// Stand-in for Minecraft's NoiseRouter: the density functions of the terrain (fields named as in the JSON).
package net.minecraft.world.level.levelgen;

public record NoiseRouter(DensityFunction barrier, DensityFunction fluid_level_floodedness, DensityFunction fluid_level_spread,
		DensityFunction lava, DensityFunction temperature, DensityFunction vegetation, DensityFunction continents, DensityFunction erosion,
		DensityFunction depth, DensityFunction ridges, DensityFunction initial_density_without_jaggedness, DensityFunction final_density,
		DensityFunction vein_toggle, DensityFunction vein_ridged, DensityFunction vein_gap) {
}
