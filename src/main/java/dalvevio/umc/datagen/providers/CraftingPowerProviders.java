/*
 * Supplies altar power entries for the four crafting herb blocks through the library's
 * PowerProvidersProvider base, under the "umc" namespace. Each block is passed with two integers.
 * No tag entries are given.
 */
package dalvevio.umc.datagen.providers;

import java.util.concurrent.CompletableFuture;

import dalvevio.umc.crafting.registry.CraftingBlocks;

import net.favouriteless.enchanted.api.datagen.providers.PowerProvidersProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

import org.apache.logging.log4j.util.TriConsumer;

/** Altar power supplied by each crafting herb. */
public class CraftingPowerProviders extends PowerProvidersProvider {

    public CraftingPowerProviders(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup) {
        super("umc", output, lookup);
    }

    @Override
    public String getName() {
        // Label this provider reports to the data generator, kept apart from the other providers.
        return "Crafting Altar Power";
    }

    @Override
    protected void buildBlocks(HolderLookup.Provider lookup, TriConsumer<Block, Integer, Integer> consumer) {
        // The first value ranges from 3 for wormwood and vervain up to 8 for moonbloom. The second
        // value is 20 for all four.
        consumer.accept(CraftingBlocks.WORMWOOD.get(), 3, 20);
        consumer.accept(CraftingBlocks.VERVAIN.get(), 3, 20);
        consumer.accept(CraftingBlocks.MOONBLOOM.get(), 8, 20);
        consumer.accept(CraftingBlocks.MUGWORT.get(), 6, 20);
    }

    @Override
    protected void buildTags(HolderLookup.Provider lookup, TriConsumer<TagKey<Block>, Integer, Integer> consumer) {}
}
