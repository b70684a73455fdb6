// Stand-in for Minecraft's Biome (a registry entry type; only its keys are named so far).
package net.minecraft.world.level.biome;

public class Biome {
	public static final com.mojang.serialization.Codec<net.minecraft.core.HolderSet<Biome>> LIST_CODEC =
			net.minecraft.resources.RegistryCodecs.homogeneousList(net.minecraft.core.registries.Registries.BIOME);
}
