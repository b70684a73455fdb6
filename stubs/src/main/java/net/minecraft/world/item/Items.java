// Stand-in for Minecraft's vanilla items: those the project names.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public final class Items {
	public static final Item AIR = register("air");
	public static final Item SPIDER_EYE = register("spider_eye");
	public static final Item FERMENTED_SPIDER_EYE = register("fermented_spider_eye");
	public static final Item RABBIT = register("rabbit");
	public static final Item CHICKEN = register("chicken");
	public static final Item ROTTEN_FLESH = register("rotten_flesh");
	public static final Item WHEAT_SEEDS = register("wheat_seeds");

	private Items() {}

	private static Item register(String id) {
		return Registry.register(BuiltInRegistries.ITEM, "minecraft:" + id, new Item(new Item.Properties()));
	}

	/** Makes sure the vanilla items are registered. */
	public static void bootstrap() {}
}
