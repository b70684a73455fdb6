// Stand-in for Minecraft's PlacedFeature (a registry entry type; its keys, and its data as the data generator writes it).
package net.minecraft.world.level.levelgen.placement;

public class PlacedFeature {
	public static final com.mojang.serialization.Codec<net.minecraft.core.HolderSet<PlacedFeature>> LIST_CODEC =
			net.minecraft.resources.RegistryCodecs.homogeneousList(net.minecraft.core.registries.Registries.PLACED_FEATURE);
	private final net.minecraft.core.Holder<net.minecraft.world.level.levelgen.feature.ConfiguredFeature<?, ?>> feature;
	private final java.util.List<PlacementModifier> placement;

	/** A configured feature with where it is placed (fields named as in the JSON). */
	public PlacedFeature(net.minecraft.core.Holder<net.minecraft.world.level.levelgen.feature.ConfiguredFeature<?, ?>> feature, java.util.List<PlacementModifier> placement) {
		this.feature = feature;
		this.placement = placement;
	}
}
