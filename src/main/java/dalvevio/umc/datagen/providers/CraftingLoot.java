/*
 * Builds loot tables for the crafting module. Block tables go to a UmcBlockLoot sink, and entity
 * tables go to a consumer keyed by loot-table keys. The crop tables need the Fortune enchantment
 * from the registry lookup, so setLookup must run before blocks. The entities method does not use
 * the lookup. Every entity key is made in the "umc" namespace.
 */
package dalvevio.umc.datagen.providers;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import dalvevio.umc.crafting.block.WitchCropBlock;
import dalvevio.umc.crafting.registry.CraftingBlocks;
import dalvevio.umc.crafting.registry.CraftingItems;

import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

/** Loot for the crafting block pass and entity pass. */
public final class CraftingLoot {

    /**
     * Shared static future that crop joins. If setLookup was never called, blocks fails with a
     * NullPointerException. Otherwise join waits until the registries are ready.
     */
    private static CompletableFuture<HolderLookup.Provider> lookup;

    public static void setLookup(CompletableFuture<HolderLookup.Provider> lookup) {
        CraftingLoot.lookup = lookup;
    }

    private CraftingLoot() {}

    /**
     * Only the two staged crops get custom harvest tables. MOONBLOOM and MUGWORT go through
     * out.self instead.
     */
    public static void blocks(UmcBlockLoot out) {
        out.custom(CraftingBlocks.WORMWOOD.get(), crop(CraftingBlocks.WORMWOOD.get(),
                CraftingItems.WORMWOOD_SPRIG.get(), CraftingItems.WORMWOOD_SEEDS.get()));
        out.custom(CraftingBlocks.VERVAIN.get(), crop(CraftingBlocks.VERVAIN.get(),
                CraftingItems.VERVAIN_FLOWER.get(), CraftingItems.VERVAIN_SEEDS.get()));
        out.self(CraftingBlocks.MOONBLOOM.get());
        out.self(CraftingBlocks.MUGWORT.get());
    }

    /** Harvest drops for a herb crop: when fully grown, the herb and a seed;
     *  otherwise the seed alone, and fortune favours the seeds. */
    private static LootTable.Builder crop(Block block, Item herb, Item seeds) {
        // Fortune is an Enchantment registry entry here, so it is resolved from the lookup as a
        // holder. lookupOrThrow and getOrThrow stop generation if the registry or the entry is
        // absent.
        HolderLookup.RegistryLookup<Enchantment> enchantments =
                lookup.join().lookupOrThrow(Registries.ENCHANTMENT);

        // Holds only when AGE equals MAX_AGE, so every younger growth stage fails the condition.
        // The herb entry and the second pool both reuse this one builder.
        LootItemCondition.Builder atMaturity = LootItemBlockStatePropertyCondition
                .hasBlockStateProperties(block)
                .setProperties(StatePropertiesPredicate.Builder
                        .properties().hasProperty(WitchCropBlock.AGE, WitchCropBlock.MAX_AGE));

        // The first pool always yields one entry. At maturity that is 1 or 2 herbs, drawn
        // uniformly. Before maturity the otherwise branch gives one seed. The second pool rolls
        // only at maturity, so young crops never get bonus seeds.
        return LootTable.lootTable()
                .withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1))
                        .add(LootItem.lootTableItem(herb)
                                .apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0f, 2.0f)))
                                .when(atMaturity)
                                .otherwise(LootItem.lootTableItem(seeds))))
                .withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1)).when(atMaturity)
                        .add(LootItem.lootTableItem(seeds)
                                .apply(ApplyBonusCount.addBonusBinomialDistributionCount(
                                        enchantments.getOrThrow(Enchantments.FORTUNE), 4.0f / 7.0f, 3))));
    }

    /**
     * Each mob table lists two items, each rolled separately. A toad can drop a slime ball, a
     * spider eye, both or neither.
     */
    public static void entities(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> out) {
        out.accept(key("entities/toad"), drops(
                Items.SLIME_BALL, 0, 1, Items.SPIDER_EYE, 0, 1));
        out.accept(key("entities/owl"), drops(
                Items.FEATHER, 0, 2, Items.BONE, 0, 1));
        out.accept(key("entities/raven"), drops(
                Items.FEATHER, 0, 2, Items.ROTTEN_FLESH, 0, 1));
    }

    /**
     * Turns a path such as "entities/owl" into a loot-table key in the "umc" namespace.
     */
    private static ResourceKey<LootTable> key(String path) {
        return ResourceKey.create(Registries.LOOT_TABLE,
                ResourceLocation.fromNamespaceAndPath("umc", path));
    }

    /** Two single-item pools, each rolled once with its own count range. */
    private static LootTable.Builder drops(Item first, float firstMin, float firstMax,
            Item second, float secondMin, float secondMax) {
        // The float bounds are drawn as a whole count inside the range. With 0 and 2, the count is
        // 0, 1 or 2. A count of 0 leaves an empty stack, so that pool drops nothing.
        return LootTable.lootTable()
                .withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1))
                        .add(LootItem.lootTableItem(first)
                                .apply(SetItemCountFunction.setCount(UniformGenerator.between(firstMin, firstMax)))))
                .withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1))
                        .add(LootItem.lootTableItem(second)
                                .apply(SetItemCountFunction.setCount(UniformGenerator.between(secondMin, secondMax)))));
    }
}
