/*
 * Defines the drop tables for the five creature entities and passes each one, keyed by the
 * entity's default loot table location, to the output consumer. Each table is a stack of
 * independent pools. Counted pools roll one stack with a uniform count plus a looting bonus, while
 * chance pools drop a single item with a fixed probability. registries is passed down because the
 * looting bonus function looks up the enchantment through it.
 */
package dalvevio.umc.datagen.providers;

import java.util.function.BiConsumer;

import dalvevio.umc.creatures.registry.CreaturesEntities;
import dalvevio.umc.creatures.registry.CreaturesItems;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.EnchantedCountIncreaseFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

/**
 * Loot tables for the creature entities.
 */
public final class CreaturesLoot {
    private CreaturesLoot() {
    }

    public static void build(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output,
                             HolderLookup.Provider registries) {
        // Werewolf: 0 to 2 fangs, bones and leather, each boosted by looting, plus an 8% chance of
        // one silver ingot; every pool rolls on its own, so all four can drop from one kill.
        output.accept(key(CreaturesEntities.WEREWOLF.get()), LootTable.lootTable()
                .withPool(counted(registries, CreaturesItems.WEREWOLF_FANG.get(), 0, 2, 1))
                .withPool(counted(registries, Items.BONE, 0, 2, 1))
                .withPool(counted(registries, Items.LEATHER, 0, 2, 1))
                .withPool(chance(CreaturesItems.SILVER_INGOT.get(), 0.08f)));

        // Demonic blood is fetched from the enchanted namespace while the table is built, so
        // generation stops here if that item is not registered.
        output.accept(key(CreaturesEntities.VAMPIRE.get()), LootTable.lootTable()
                .withPool(counted(registries, CreaturesItems.VAMPIRE_FANG.get(), 0, 2, 1))
                .withPool(counted(registries, Items.BONE, 0, 2, 1))
                .withPool(counted(registries, Items.REDSTONE, 0, 3, 1))
                .withPool(chance(enchanted("demonic_blood"), 0.06f)));

        // Ghost grave dust is capped at 1 before looting, below the other counted pools here.
        output.accept(key(CreaturesEntities.GHOST.get()), LootTable.lootTable()
                .withPool(counted(registries, CreaturesItems.ECTOPLASM.get(), 0, 2, 1))
                .withPool(counted(registries, CreaturesItems.GRAVE_DUST.get(), 0, 1, 1))
                .withPool(chance(enchanted("hint_of_rebirth"), 0.05f)));

        // Imp has no chance pool; all three drops are counted.
        output.accept(key(CreaturesEntities.IMP.get()), LootTable.lootTable()
                .withPool(counted(registries, CreaturesItems.IMP_HORN.get(), 0, 1, 1))
                .withPool(counted(registries, Items.BLAZE_POWDER, 0, 2, 1))
                .withPool(counted(registries, Items.GOLD_NUGGET, 0, 3, 1)));

        // Ent is the only table with a minimum above zero: 2 to 6 sticks and 1 to 3 oak logs on
        // every kill.
        output.accept(key(CreaturesEntities.ENT.get()), LootTable.lootTable()
                .withPool(counted(registries, Items.STICK, 2, 6, 1))
                .withPool(counted(registries, Items.OAK_LOG, 1, 3, 1))
                .withPool(counted(registries, Items.OAK_SAPLING, 0, 2, 1))
                .withPool(chance(Items.APPLE, 0.30f))
                .withPool(chance(enchanted("ent_twig"), 0.35f)));
    }

    /** The entity type's default loot table location. */
    private static ResourceKey<LootTable> key(EntityType<?> type) {
        return type.getDefaultLootTable();
    }

    /** Looks up an item from the Enchanted mod; fails if it is not registered. */
    private static ItemLike enchanted(String path) {
        return BuiltInRegistries.ITEM.getOptional(ResourceLocation.fromNamespaceAndPath("enchanted", path)).orElseThrow();
    }

    /**
     * min and max bound the base count, e.g. counted(..., 0, 2, 1) gives 0 to 2. The looting step
     * then adds a value between 0 and lootingMax, multiplied by the looting level, so Looting III
     * adds up to 3. Every call in this file passes lootingMax 1.
     */
    private static LootPool.Builder counted(HolderLookup.Provider registries, ItemLike item, int min, int max, int lootingMax) {
        return LootPool.lootPool().setRolls(ConstantValue.exactly(1))
                .add(LootItem.lootTableItem(item)
                        .apply(SetItemCountFunction.setCount(UniformGenerator.between(min, max)))
                        .apply(EnchantedCountIncreaseFunction.lootingMultiplier(
                                registries, UniformGenerator.between(0, lootingMax))));
    }

    /**
     * One roll with a random chance condition on the whole pool: 0.30f means a 30% chance of a
     * single item per kill, with no looting bonus.
     */
    private static LootPool.Builder chance(ItemLike item, float probability) {
        return LootPool.lootPool().setRolls(ConstantValue.exactly(1))
                .add(LootItem.lootTableItem(item))
                .when(LootItemRandomChanceCondition.randomChance(probability));
    }
}
