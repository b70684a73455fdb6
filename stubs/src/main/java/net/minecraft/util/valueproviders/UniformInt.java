// Stand-in for Minecraft's UniformInt: an int between two bounds (fields named as in the JSON).
package net.minecraft.util.valueproviders;

public class UniformInt extends IntProvider {
	private final String type = "minecraft:uniform";
	private final int min_inclusive;
	private final int max_inclusive;

	private UniformInt(int min, int max) {
		this.min_inclusive = min;
		this.max_inclusive = max;
	}

	public static UniformInt of(int min, int max) {
		return new UniformInt(min, max);
	}
}
