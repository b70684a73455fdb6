// Stand-in for Minecraft's Climate: the noise parameter ranges that pick a biome (fields named as in the JSON).
package net.minecraft.world.level.biome;

import java.util.List;

import com.mojang.datafixers.util.Pair;

public class Climate {
	public record Parameter(float min, float max) {
		/**
		 * Unlike the game, this keeps floats and does not reject min above max. The game scales
		 * both ends to longs by 10000.
		 */
		public static Parameter span(float min, float max) {
			return new Parameter(min, max);
		}

		float[] range() {
			return new float[] {min, max};
		}
	}

	public static class ParameterPoint {
		private final float[] temperature;
		private final float[] humidity;
		private final float[] continentalness;
		private final float[] erosion;
		private final float[] depth;
		private final float[] weirdness;
		private final long offset;

		public ParameterPoint(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion, Parameter depth,
				Parameter weirdness, long offset) {
			this.temperature = temperature.range();
			this.humidity = humidity.range();
			this.continentalness = continentalness.range();
			this.erosion = erosion.range();
			this.depth = depth.range();
			this.weirdness = weirdness.range();
			this.offset = offset;
		}
	}

	public static class ParameterList<T> {
		private final List<Pair<ParameterPoint, T>> values;

		public ParameterList(List<Pair<ParameterPoint, T>> values) {
			this.values = values;
		}

		public List<Pair<ParameterPoint, T>> values() {
			return values;
		}
	}
}
