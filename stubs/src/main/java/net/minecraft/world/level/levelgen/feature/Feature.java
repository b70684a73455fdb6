// Stand-in for Minecraft's Feature: a kind of world feature, registered by name (its configured form is written as data).
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class Feature<FC> {
	public static final Feature<TreeConfiguration> TREE = register("tree");
	public static final Feature<RandomPatchConfiguration> RANDOM_PATCH = register("random_patch");
	public static final Feature<SimpleBlockConfiguration> SIMPLE_BLOCK = register("simple_block");

	private static <C> Feature<C> register(String name) {
		return Registry.register(BuiltInRegistries.FEATURE, "minecraft:" + name, new Feature<>());
	}
}
