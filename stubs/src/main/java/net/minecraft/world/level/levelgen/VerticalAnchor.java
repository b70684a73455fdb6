// Stand-in for Minecraft's VerticalAnchor: a height counted from the bottom of the world (fields named as in the JSON).
package net.minecraft.world.level.levelgen;

public interface VerticalAnchor {
	static VerticalAnchor bottom() {
		return aboveBottom(0);
	}

	static VerticalAnchor aboveBottom(int offset) {
		return new AboveBottom(offset);
	}

	record AboveBottom(int above_bottom) implements VerticalAnchor {
	}
}
