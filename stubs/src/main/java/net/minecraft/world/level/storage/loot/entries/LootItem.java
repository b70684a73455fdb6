// Stand-in for Minecraft's LootItem: a loot entry that drops one item.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;

public class LootItem {
	public static LootPoolEntryContainer.Builder lootTableItem(ItemLike item) {
		JsonObject json = new JsonObject();
		json.addProperty("type", "minecraft:item");
		json.addProperty("name", BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
		return new LootPoolEntryContainer.Builder(json);
	}
}
