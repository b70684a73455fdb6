// Stand-in for Minecraft's UniformGenerator: a number between min and max.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Bounds are floats here, number providers in Minecraft.
 */
public record UniformGenerator(float min, float max) implements NumberProvider {
	public static UniformGenerator between(float min, float max) {
		return new UniformGenerator(min, max);
	}

	@Override
	public JsonElement toJson() {
		JsonObject json = new JsonObject();
		json.addProperty("type", "minecraft:uniform");
		json.addProperty("max", max);
		json.addProperty("min", min);
		return json;
	}
}
