// Stand-in for Enchanted's EItems: the Enchanted items the project names, registered as Enchanted registers them.
package net.favouriteless.enchanted.common.init;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

public class EItems {
	public static final Supplier<Item> WHIFF_OF_MAGIC = register("whiff_of_magic");
	public static final Supplier<Item> ODOUR_OF_PURITY = register("odour_of_purity");
	public static final Supplier<Item> CLAY_JAR = register("clay_jar");
	public static final Supplier<Item> GARLIC = register("garlic");
	public static final Supplier<Item> WOLFSBANE_FLOWER = register("wolfsbane_flower");
	public static final Supplier<Item> DEMONIC_BLOOD = register("demonic_blood");
	public static final Supplier<Item> HINT_OF_REBIRTH = register("hint_of_rebirth");
	public static final Supplier<Item> ENT_TWIG = register("ent_twig");
	public static final Supplier<Item> SPIRIT_OF_OTHERWHERE = register("spirit_of_otherwhere");
	public static final Supplier<Item> ATTUNED_STONE = register("attuned_stone");

	private static Supplier<Item> register(String name) {
		Item item = Registry.register(BuiltInRegistries.ITEM, "enchanted:" + name, new Item(new Item.Properties()));
		return () -> item;
	}

	/** Makes sure Enchanted's items are registered. */
	public static void bootstrap() {}
}
