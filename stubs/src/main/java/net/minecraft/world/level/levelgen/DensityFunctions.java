// Stand-in for Minecraft's DensityFunctions: the density functions the project builds (fields named as in the JSON).
package net.minecraft.world.level.levelgen;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public final class DensityFunctions {
	private DensityFunctions() {}

	public static DensityFunction zero() {
		return constant(0.0);
	}

	public static DensityFunction constant(double value) {
		return new Constant(value);
	}

	public static DensityFunction noise(Holder<NormalNoise.NoiseParameters> noise, double xzScale, double yScale) {
		return new Noise(noise, xzScale, yScale);
	}

	public static DensityFunction yClampedGradient(int fromY, int toY, double fromValue, double toValue) {
		return new YClampedGradient(fromY, toY, fromValue, toValue);
	}

	public static DensityFunction interpolated(DensityFunction argument) {
		return new Marker("minecraft:interpolated", argument);
	}

	public static DensityFunction add(DensityFunction argument1, DensityFunction argument2) {
		return new Ap2("minecraft:add", argument1, argument2);
	}

	public static DensityFunction mul(DensityFunction argument1, DensityFunction argument2) {
		return new Ap2("minecraft:mul", argument1, argument2);
	}

	/**
	 * These records only hold a type name and arguments and evaluate nothing; Minecraft's density
	 * functions compute a value for each position.
	 */
	record Constant(String type, double argument) implements DensityFunction {
		Constant(double argument) {
			this("minecraft:constant", argument);
		}
	}

	record Noise(String type, Holder<NormalNoise.NoiseParameters> noise, double xz_scale, double y_scale) implements DensityFunction {
		Noise(Holder<NormalNoise.NoiseParameters> noise, double xzScale, double yScale) {
			this("minecraft:noise", noise, xzScale, yScale);
		}
	}

	record YClampedGradient(String type, int from_y, int to_y, double from_value, double to_value) implements DensityFunction {
		YClampedGradient(int fromY, int toY, double fromValue, double toValue) {
			this("minecraft:y_clamped_gradient", fromY, toY, fromValue, toValue);
		}
	}

	record Marker(String type, DensityFunction argument) implements DensityFunction {
	}

	record Ap2(String type, DensityFunction argument1, DensityFunction argument2) implements DensityFunction {
	}
}
