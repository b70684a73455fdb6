// Stand-in for Minecraft's biome tags: those the project names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public final class BiomeTags {
	public static final TagKey<Biome> IS_FOREST = create("is_forest");
	public static final TagKey<Biome> IS_TAIGA = create("is_taiga");
	public static final TagKey<Biome> IS_NETHER = create("is_nether");

	private BiomeTags() {}

	private static TagKey<Biome> create(String name) {
		return TagKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(name));
	}
}
