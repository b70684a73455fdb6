// Stand-in for Minecraft's WeightedListInt: ints drawn by weight (fields named as in the JSON).
package net.minecraft.util.valueproviders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WeightedListInt extends IntProvider {
	private final String type = "minecraft:weighted_list";
	private final List<Map<String, Object>> distribution;

	public WeightedListInt(Map<IntProvider, Integer> weights) {
		this.distribution = weights.entrySet().stream().map(entry -> {
			Map<String, Object> json = new LinkedHashMap<>();
			json.put("data", entry.getKey());
			json.put("weight", entry.getValue());
			return json;
		}).toList();
	}
}
