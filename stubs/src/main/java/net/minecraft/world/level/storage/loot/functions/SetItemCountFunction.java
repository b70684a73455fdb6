// Stand-in for Minecraft's SetItemCountFunction: sets the dropped count.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/**
 * Writes JSON where Minecraft's builder builds the function.
 */
public class SetItemCountFunction {
	public static LootItemFunction.Builder setCount(NumberProvider count) {
		return () -> {
			JsonObject json = new JsonObject();
			json.addProperty("function", "minecraft:set_count");
			json.add("count", count.toJson());
			json.addProperty("add", false);
			return json;
		};
	}
}
