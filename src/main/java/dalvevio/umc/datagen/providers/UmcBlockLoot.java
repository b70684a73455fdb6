/*
 * Produces block loot tables by handing itself to each module, which declares drops through self,
 * custom and nothing. The library then checks the collected tables against the blocks reported by
 * getKnownBlocks.
 */
package dalvevio.umc.datagen.providers;

import java.util.List;
import java.util.Set;
import java.util.stream.StreamSupport;

import dalvevio.umc.datagen.DataModule;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;

/** Block loot tables, collected from every module's {@code blockLoot} declarations. */
public class UmcBlockLoot extends BlockLootSubProvider {

    private final List<DataModule> modules;

    public UmcBlockLoot(HolderLookup.Provider registries, List<DataModule> modules) {
        // No block is exempt from explosion decay, and all feature flags are enabled, so no block
        // is filtered out by flag.
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), registries);
        this.modules = modules;
    }

    @Override
    protected void generate() {
        modules.forEach(module -> module.blockLoot(this));
    }

    /** Every registered block in the {@code umc} namespace. */
    @Override
    protected Iterable<Block> getKnownBlocks() {
        // Matches on the registry key's namespace, so any block registered under umc counts,
        // including blocks that no module declares loot for.
        return StreamSupport.stream(BuiltInRegistries.BLOCK.spliterator(), false)
                .filter(block -> BuiltInRegistries.BLOCK.getKey(block).getNamespace()
                        .equals("umc"))
                .toList();
    }

    public void self(Block block) { dropSelf(block); }

    public void custom(Block block, LootTable.Builder table) { add(block, table); }

    /**
     * Registers an empty table, so the block drops nothing but is still covered.
     */
    public void nothing(Block block) { add(block, noDrop()); }
}
