// Stand-in for Minecraft's LootItemBlockStatePropertyCondition: passes when the broken block's state matches.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;

/**
 * Like the other loot stubs, its builder yields JSON where Minecraft's builds a condition.
 */
public class LootItemBlockStatePropertyCondition {
	public static Builder hasBlockStateProperties(Block block) {
		return new Builder(block);
	}

	public static class Builder implements LootItemCondition.Builder {
		private final Block block;
		private StatePropertiesPredicate.Builder properties;

		Builder(Block block) {
			this.block = block;
		}

		public Builder setProperties(StatePropertiesPredicate.Builder properties) {
			this.properties = properties;
			return this;
		}

		@Override
		public JsonObject toJson() {
			JsonObject json = new JsonObject();
			json.addProperty("condition", "minecraft:block_state_property");
			json.addProperty("block", BuiltInRegistries.BLOCK.getKey(block).toString());
			if (properties != null) json.add("properties", properties.toJson());
			return json;
		}
	}
}
