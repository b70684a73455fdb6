// Stand-in for Minecraft's BlockLootSubProvider: block loot tables; every known block must get one.
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
	protected final HolderLookup.Provider registries;
	private final Map<ResourceKey<LootTable>, LootTable.Builder> map = new LinkedHashMap<>();

	/**
	 * The explosionResistant and enabledFeatures arguments are ignored here, while Minecraft's
	 * constructor keeps both.
	 */
	protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
		this.registries = registries;
	}

	protected abstract void generate();

	protected Iterable<Block> getKnownBlocks() {
		return BuiltInRegistries.BLOCK;
	}

	@Override
	public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
		generate();
		for (Block block : getKnownBlocks()) {
			LootTable.Builder table = map.remove(lootTable(block));
			if (table == null) throw new IllegalStateException("Missing loottable '" + lootTable(block).location() + "' for '" + BuiltInRegistries.BLOCK.getKey(block) + "'");
			output.accept(lootTable(block), table);
		}
		if (!map.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
	}

	private static ResourceKey<LootTable> lootTable(Block block) {
		return ResourceKey.create(Registries.LOOT_TABLE, BuiltInRegistries.BLOCK.getKey(block).withPrefix("blocks/"));
	}

	protected void add(Block block, LootTable.Builder table) {
		map.put(lootTable(block), table);
	}

	protected void dropSelf(Block block) {
		// Minecraft's dropSelf also adds a survives-explosion condition to this pool; this stub
		// writes the bare single-roll pool.
		add(block, LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0f)).add(LootItem.lootTableItem(block))));
	}

	public static LootTable.Builder noDrop() {
		return LootTable.lootTable();
	}
}
