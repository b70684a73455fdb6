// Stand-in for Minecraft's ApplyBonusCount: more drops with an enchantment (here the binomial formula).
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Offers only the binomial formula; Minecraft also has ore and uniform bonus counts.
 */
public class ApplyBonusCount {
	public static LootItemFunction.Builder addBonusBinomialDistributionCount(Holder<Enchantment> enchantment, float probability, int extra) {
		return () -> {
			JsonObject json = new JsonObject();
			json.addProperty("function", "minecraft:apply_bonus");
			json.addProperty("enchantment", enchantment.getRegisteredName());
			json.addProperty("formula", "minecraft:binomial_with_bonus_count");
			JsonObject parameters = new JsonObject();
			parameters.addProperty("extra", extra);
			parameters.addProperty("probability", probability);
			json.add("parameters", parameters);
			return json;
		};
	}
}
