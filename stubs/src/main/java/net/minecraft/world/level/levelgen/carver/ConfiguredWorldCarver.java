// Stand-in for Minecraft's ConfiguredWorldCarver (a registry entry type; only its keys are named here).
package net.minecraft.world.level.levelgen.carver;

public class ConfiguredWorldCarver<WC> {
}
