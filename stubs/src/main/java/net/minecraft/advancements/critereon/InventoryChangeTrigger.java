// Stand-in for Minecraft's InventoryChangeTrigger: the "has these items" advancement criterion.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;
import net.minecraft.world.level.ItemLike;

public class InventoryChangeTrigger {
	public static class TriggerInstance {
		public static Criterion<TriggerInstance> hasItems(ItemLike... items) {
			JsonArray predicates = new JsonArray();
			for (ItemLike item : items) predicates.add(ItemPredicate.Builder.item().of(item).toJson());
			JsonObject conditions = new JsonObject();
			conditions.add("items", predicates);
			return new Criterion<>("minecraft:inventory_changed", conditions);
		}
	}
}
