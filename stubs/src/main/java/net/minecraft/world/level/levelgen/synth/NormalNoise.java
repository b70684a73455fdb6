// Stand-in for Minecraft's NormalNoise: only its parameters type, the entries of the noise registry.
package net.minecraft.world.level.levelgen.synth;

public class NormalNoise {
	public static class NoiseParameters {
	}
}
