// Stand-in for Minecraft's Criterion: an advancement trigger with its conditions, as JSON.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

public record Criterion<T>(String trigger, JsonObject conditions) {
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.add("conditions", conditions);
		json.addProperty("trigger", trigger);
		return json;
	}
}
