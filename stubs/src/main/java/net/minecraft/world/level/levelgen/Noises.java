// Stand-in for Minecraft's Noises: the keys of the vanilla noises the project names.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

/**
 * Holds only four of Minecraft's noise keys, made the same way.
 */
public class Noises {
	public static final ResourceKey<NormalNoise.NoiseParameters> TEMPERATURE = key("temperature");
	public static final ResourceKey<NormalNoise.NoiseParameters> VEGETATION = key("vegetation");
	public static final ResourceKey<NormalNoise.NoiseParameters> SURFACE = key("surface");
	public static final ResourceKey<NormalNoise.NoiseParameters> CAVE_CHEESE = key("cave_cheese");

	private static ResourceKey<NormalNoise.NoiseParameters> key(String name) {
		return ResourceKey.create(Registries.NOISE, ResourceLocation.withDefaultNamespace(name));
	}
}
