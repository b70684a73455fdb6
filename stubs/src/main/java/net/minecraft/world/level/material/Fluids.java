// Stand-in for Minecraft's vanilla fluids.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public final class Fluids {
	public static final Fluid EMPTY = register("empty");
	public static final Fluid WATER = register("water");
	public static final Fluid LAVA = register("lava");

	private Fluids() {}

	private static Fluid register(String id) {
		return Registry.register(BuiltInRegistries.FLUID, "minecraft:" + id, new Fluid());
	}

	/** Makes sure the vanilla fluids are registered. */
	public static void bootstrap() {}
}
