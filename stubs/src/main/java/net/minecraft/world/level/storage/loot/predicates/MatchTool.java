// Stand-in for Minecraft's MatchTool: passes when the tool matches the predicate.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.ItemPredicate;

public class MatchTool {
	public static LootItemCondition.Builder toolMatches(ItemPredicate.Builder predicate) {
		return () -> {
			JsonObject json = new JsonObject();
			json.addProperty("condition", "minecraft:match_tool");
			json.add("predicate", predicate.toJson());
			return json;
		};
	}
}
