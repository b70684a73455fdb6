// Stand-in for Minecraft's CountPlacement: tries per chunk (fields named as in the JSON).
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.IntProvider;

public class CountPlacement extends PlacementModifier {
	private final String type = "minecraft:count";
	private final IntProvider count;

	private CountPlacement(IntProvider count) {
		this.count = count;
	}

	public static CountPlacement of(IntProvider count) {
		return new CountPlacement(count);
	}

	public static CountPlacement of(int count) {
		return of(ConstantInt.of(count));
	}
}
