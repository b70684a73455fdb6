// Stand-in for Minecraft's LootPool: its builder, which holds the pool as JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
	public static Builder lootPool() {
		return new Builder();
	}

	public static class Builder {
		private final JsonObject json = new JsonObject();
		private final JsonArray entries = new JsonArray();
		private final JsonArray conditions = new JsonArray();

		public Builder setRolls(NumberProvider rolls) {
			json.add("rolls", rolls.toJson());
			return this;
		}

		public Builder add(LootPoolEntryContainer.Builder entry) {
			entries.add(entry.toJson());
			return this;
		}

		public Builder when(LootItemCondition.Builder condition) {
			conditions.add(condition.toJson());
			return this;
		}

		public JsonObject toJson() {
			// bonus_rolls is always written as 0, since this builder lacks Minecraft's
			// setBonusRolls.
			json.addProperty("bonus_rolls", 0.0);
			if (!conditions.isEmpty()) json.add("conditions", conditions);
			json.add("entries", entries);
			return json;
		}
	}
}
