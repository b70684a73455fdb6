// Stand-in for Minecraft's EnchantedCountIncreaseFunction: more drops per level of looting.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/**
 * Unlike Minecraft's builder, this one only writes JSON and cannot set a limit.
 */
public class EnchantedCountIncreaseFunction {
	public static LootItemFunction.Builder lootingMultiplier(HolderLookup.Provider registries, NumberProvider count) {
		String looting = registries.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.LOOTING).getRegisteredName();
		return () -> {
			JsonObject json = new JsonObject();
			json.addProperty("function", "minecraft:enchanted_count_increase");
			json.add("count", count.toJson());
			json.addProperty("enchantment", looting);
			return json;
		};
	}
}
