// Stand-in for Minecraft's ItemPredicate: matches items by id.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;

public class ItemPredicate {
	public static class Builder {
		private final JsonArray items = new JsonArray();

		public static Builder item() {
			return new Builder();
		}

		public Builder of(ItemLike... items) {
			// In this stub repeated calls add to the list; in Minecraft each call replaces the
			// items set.
			for (ItemLike item : items) this.items.add(BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
			return this;
		}

		public JsonObject toJson() {
			JsonObject json = new JsonObject();
			json.add("items", items.size() == 1 ? items.get(0) : items);
			return json;
		}
	}
}
