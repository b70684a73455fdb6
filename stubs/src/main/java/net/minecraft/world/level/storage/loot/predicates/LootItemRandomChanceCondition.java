// Stand-in for Minecraft's LootItemRandomChanceCondition: passes with a chance.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

/**
 * Writes JSON; Minecraft's builder builds the condition.
 */
public class LootItemRandomChanceCondition {
	public static LootItemCondition.Builder randomChance(float chance) {
		return () -> {
			JsonObject json = new JsonObject();
			json.addProperty("condition", "minecraft:random_chance");
			json.addProperty("chance", chance);
			return json;
		};
	}
}
