// Stand-in for Minecraft's ConfiguredFeature (a registry entry type; only its keys are named so far).
package net.minecraft.world.level.levelgen.feature;

public class ConfiguredFeature<FC, F> {
}
