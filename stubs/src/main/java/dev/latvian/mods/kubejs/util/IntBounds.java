// Stand-in for KubeJS's IntBounds: the allowed size of a list, inclusive.
package dev.latvian.mods.kubejs.util;

public record IntBounds(int min, int max) {
	public static final IntBounds OPTIONAL = new IntBounds(0, Integer.MAX_VALUE);

	public static IntBounds of(int min, int max) {
		return new IntBounds(min, max);
	}

	public boolean contains(int value) {
		return value >= min && value <= max;
	}
}
