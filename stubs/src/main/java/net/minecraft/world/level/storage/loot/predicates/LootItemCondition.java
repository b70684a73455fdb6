// Stand-in for Minecraft's LootItemCondition: its builder, as the condition's JSON.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

public interface LootItemCondition {
	interface Builder {
		JsonObject toJson();
	}
}
