// Stand-in for Minecraft's LootTable: its builder, which holds the pools as the table's JSON, and the rolling of a block's table.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class LootTable {
	/**
	 * The host's part when a block breaks: the block's loot table, read from
	 * {@code data/<ns>/loot_table/blocks/<path>.json} on the class path, rolled with no enchantments.
	 */
	public static java.util.List<net.minecraft.world.item.ItemStack> blockDrops(net.minecraft.world.level.block.state.BlockState state,
			net.minecraft.world.item.ItemStack tool, net.minecraft.util.RandomSource random) {
		net.minecraft.resources.ResourceLocation id = net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(state.getBlock());
		java.util.List<net.minecraft.world.item.ItemStack> drops = new java.util.ArrayList<>();
		java.io.InputStream in = LootTable.class.getClassLoader().getResourceAsStream("data/" + id.getNamespace() + "/loot_table/blocks/" + id.getPath() + ".json");
		if (in == null) return drops;
		JsonObject table = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
		for (var pool : table.getAsJsonArray("pools")) {
			JsonObject p = pool.getAsJsonObject();
			if (!passes(p, state, tool, random)) continue;
			for (int roll = (int) number(p.get("rolls"), random); roll > 0; roll--) {
				// Every entry that passes its conditions is added on each roll, whereas
				// Minecraft's pool draws a single entry per roll, by weight, from those that pass.
				for (var entry : p.getAsJsonArray("entries")) {
					JsonObject chosen = choose(entry.getAsJsonObject(), state, tool, random);
					if (chosen != null) drops.add(item(chosen, random));
				}
			}
		}
		return drops;
	}

	private static JsonObject choose(JsonObject entry, net.minecraft.world.level.block.state.BlockState state,
			net.minecraft.world.item.ItemStack tool, net.minecraft.util.RandomSource random) {
		if (!passes(entry, state, tool, random)) return null;
		if (!entry.get("type").getAsString().equals("minecraft:alternatives")) return entry;
		for (var child : entry.getAsJsonArray("children")) {
			JsonObject chosen = choose(child.getAsJsonObject(), state, tool, random);
			if (chosen != null) return chosen;
		}
		return null;
	}

	private static net.minecraft.world.item.ItemStack item(JsonObject entry, net.minecraft.util.RandomSource random) {
		int count = 1;
		if (entry.has("functions")) for (var function : entry.getAsJsonArray("functions")) {
			JsonObject f = function.getAsJsonObject();
			switch (f.get("function").getAsString()) {
				case "minecraft:set_count" -> count = (int) number(f.get("count"), random);
				case "minecraft:apply_bonus" -> { // binomial_with_bonus_count without fortune: "extra" trials
					JsonObject parameters = f.getAsJsonObject("parameters");
					for (int i = 0; i < parameters.get("extra").getAsInt(); i++) if (random.nextFloat() < parameters.get("probability").getAsFloat()) count++;
				}
				// Any other function is skipped in this stub, while Minecraft applies every
				// function the table names.
				default -> { } // enchantment bonuses: no enchantments here
			}
		}
		var item = net.minecraft.core.registries.BuiltInRegistries.ITEM.get(net.minecraft.resources.ResourceLocation.parse(entry.get("name").getAsString()));
		return new net.minecraft.world.item.ItemStack(item, count);
	}

	private static boolean passes(JsonObject owner, net.minecraft.world.level.block.state.BlockState state,
			net.minecraft.world.item.ItemStack tool, net.minecraft.util.RandomSource random) {
		if (!owner.has("conditions")) return true;
		for (var condition : owner.getAsJsonArray("conditions")) {
			JsonObject c = condition.getAsJsonObject();
			boolean holds = switch (c.get("condition").getAsString()) {
				case "minecraft:block_state_property" -> c.getAsJsonObject("properties").entrySet().stream().allMatch(wanted ->
						state.getValues().entrySet().stream().anyMatch(value -> value.getKey().getName().equals(wanted.getKey())
								&& value.getValue().toString().equals(wanted.getValue().getAsString())));
				case "minecraft:random_chance" -> random.nextFloat() < c.get("chance").getAsFloat();
				// Only an exact item id under "items" matches here, while Minecraft's tool
				// predicate also takes lists, tags and further checks.
				case "minecraft:match_tool" -> tool != null && !tool.isEmpty() && net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(tool.getItem())
						.toString().equals(c.getAsJsonObject("predicate").get("items").getAsString());
				// Only three condition kinds are read in this stub, so others Minecraft evaluates,
				// such as survives_explosion, throw here instead.
				default -> throw new IllegalStateException("Unknown loot condition " + c.get("condition"));
			};
			if (!holds) return false;
		}
		return true;
	}

	private static float number(com.google.gson.JsonElement value, net.minecraft.util.RandomSource random) {
		if (value.isJsonPrimitive()) return value.getAsFloat();
		JsonObject provider = value.getAsJsonObject();
		float min = provider.get("min").getAsFloat();
		return min + random.nextFloat() * (provider.get("max").getAsFloat() - min + 1);
	}

	public static Builder lootTable() {
		return new Builder();
	}

	public static class Builder {
		private final JsonArray pools = new JsonArray();

		public Builder withPool(LootPool.Builder pool) {
			pools.add(pool.toJson());
			return this;
		}

		/** The table's JSON, with its context type ("minecraft:block", "minecraft:entity"). */
		public JsonObject toJson(String type) {
			JsonObject json = new JsonObject();
			json.addProperty("type", type);
			json.add("pools", pools);
			return json;
		}
	}
}
