// Stand-in for NeoForge's common tags (the c: namespace): those the project names.
package net.neoforged.neoforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Tags {
	public static class Items {
		public static final TagKey<net.minecraft.world.item.Item> SEEDS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "seeds"));
		public static final TagKey<net.minecraft.world.item.Item> CROPS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "crops"));
	}
}
