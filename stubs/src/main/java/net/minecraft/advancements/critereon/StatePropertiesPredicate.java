// Stand-in for Minecraft's StatePropertiesPredicate: block state property values to match.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.world.level.block.state.properties.Property;

public class StatePropertiesPredicate {
	public static class Builder {
		private final JsonObject json = new JsonObject();

		public static Builder properties() {
			return new Builder();
		}

		/**
		 * This stub accepts any property; Minecraft's overload takes only an integer property.
		 */
		public Builder hasProperty(Property<?> property, int value) {
			json.addProperty(property.getName(), String.valueOf(value));
			return this;
		}

		public JsonObject toJson() {
			return json;
		}
	}
}
