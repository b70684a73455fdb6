// Stand-in for Minecraft's LootPoolEntryContainer: its builder, which holds the entry as JSON.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Chained otherwise calls nest two-child alternatives entries, where Minecraft's alternatives
 * builder adds each further entry to one flat list.
 */
public abstract class LootPoolEntryContainer {
	public static class Builder {
		private final JsonObject json;
		private final JsonArray conditions = new JsonArray();
		private final JsonArray functions = new JsonArray();

		protected Builder(JsonObject json) {
			this.json = json;
		}

		public Builder apply(LootItemFunction.Builder function) {
			functions.add(function.toJson());
			return this;
		}

		public Builder when(LootItemCondition.Builder condition) {
			conditions.add(condition.toJson());
			return this;
		}

		/** This entry, else the other one: an alternatives entry of both. */
		public Builder otherwise(Builder other) {
			JsonObject alternatives = new JsonObject();
			alternatives.addProperty("type", "minecraft:alternatives");
			JsonArray children = new JsonArray();
			children.add(toJson());
			children.add(other.toJson());
			alternatives.add("children", children);
			return new Builder(alternatives);
		}

		public JsonObject toJson() {
			JsonObject out = json.deepCopy();
			if (!conditions.isEmpty()) out.add("conditions", conditions);
			if (!functions.isEmpty()) out.add("functions", functions);
			return out;
		}
	}
}
