// Stand-in for Minecraft's LootTable: here its builder, which holds the pools as the table's JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class LootTable {
	public static Builder lootTable() {
		return new Builder();
	}

	public static class Builder {
		private final JsonArray pools = new JsonArray();

		public Builder withPool(LootPool.Builder pool) {
			pools.add(pool.toJson());
			return this;
		}

		/** The table's JSON, with its context type ("minecraft:block", "minecraft:entity"). */
		public JsonObject toJson(String type) {
			JsonObject json = new JsonObject();
			json.addProperty("type", type);
			json.add("pools", pools);
			return json;
		}
	}
}
