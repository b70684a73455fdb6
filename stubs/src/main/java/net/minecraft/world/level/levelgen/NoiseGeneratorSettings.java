// Stand-in for Minecraft's NoiseGeneratorSettings (a registry entry type; only its keys are named so far).
package net.minecraft.world.level.levelgen;

public class NoiseGeneratorSettings {
}
