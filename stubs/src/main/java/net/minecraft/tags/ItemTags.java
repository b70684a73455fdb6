// Stand-in for Minecraft's item tags: those the project names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
	public static final TagKey<Item> LOGS = create("logs");
	public static final TagKey<Item> LOGS_THAT_BURN = create("logs_that_burn");
	public static final TagKey<Item> LEAVES = create("leaves");
	public static final TagKey<Item> PLANKS = create("planks");
	public static final TagKey<Item> SMALL_FLOWERS = create("small_flowers");
	public static final TagKey<Item> HEAD_ARMOR = create("head_armor");
	public static final TagKey<Item> CHEST_ARMOR = create("chest_armor");
	public static final TagKey<Item> FOOT_ARMOR = create("foot_armor");

	private ItemTags() {}

	private static TagKey<Item> create(String name) {
		return TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(name));
	}
}
