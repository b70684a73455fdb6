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
	public static final Item IRON_HOE = Registry.register(BuiltInRegistries.ITEM, "minecraft:iron_hoe", new HoeItem(Tiers.IRON, new Item.Properties()));
	public static final Item DIAMOND = register("diamond");
	public static final Item GOLD_INGOT = register("gold_ingot");
	public static final Item COAL = register("coal");
	public static final Item GLOWSTONE_DUST = register("glowstone_dust");

	public static final Item GLASS_BOTTLE = register("glass_bottle");
	public static final Item QUARTZ = register("quartz");
	public static final Item IRON_INGOT = register("iron_ingot");
	public static final Item STICK = register("stick");
	public static final Item BONE_MEAL = register("bone_meal");
	public static final Item SOUL_SAND = register("soul_sand");
	public static final Item REDSTONE = register("redstone");
	public static final Item BONE = register("bone");
	public static final Item BOOK = register("book");
	public static final Item OBSIDIAN = register("obsidian");
	public static final Item LEATHER = register("leather");
	public static final Item BLAZE_POWDER = register("blaze_powder");
	public static final Item GOLD_NUGGET = register("gold_nugget");
	public static final Item OAK_LOG = register("oak_log");
	public static final Item OAK_SAPLING = register("oak_sapling");
	public static final Item APPLE = register("apple");
	public static final Item AMETHYST_SHARD = register("amethyst_shard");
	public static final Item STRING = register("string");
	public static final Item FEATHER = register("feather");
	public static final Item AMETHYST_BLOCK = register("amethyst_block");
	public static final Item SLIME_BALL = register("slime_ball");
	public static final Item ENDER_EYE = register("ender_eye");
	public static final Item ENDER_PEARL = register("ender_pearl");
	public static final Item SHEARS = register("shears");
	public static final Item GLISTERING_MELON_SLICE = register("glistering_melon_slice");
	public static final Item INK_SAC = register("ink_sac");
	public static final Item IRON_AXE = Registry.register(BuiltInRegistries.ITEM, "minecraft:iron_axe", new AxeItem(Tiers.IRON, new Item.Properties()));

	private Items() {}

	/**
	 * Every item made here is a plain Item with default properties. Items that are food, blocks or
	 * tools with durability in the game (spider eye, oak log, shears) have none of that here.
	 */
	private static Item register(String id) {
		return Registry.register(BuiltInRegistries.ITEM, "minecraft:" + id, new Item(new Item.Properties()));
	}

	/** Makes sure the vanilla items are registered. */
	public static void bootstrap() {}
}
