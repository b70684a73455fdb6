/*
 * Writes item tags under umc by handing each module the provider's tag method. It also receives
 * the block tag lookup, which lets item tags be copied from block tags. The block tags provider
 * therefore has to complete that lookup before these tags resolve.
 */
package dalvevio.umc.datagen.providers;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import dalvevio.umc.datagen.DataModule;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class UmcItemTagsProvider extends ItemTagsProvider {

    private final List<DataModule> modules;

    public UmcItemTagsProvider(PackOutput output,
                               CompletableFuture<HolderLookup.Provider> registries,
                               CompletableFuture<TagsProvider.TagLookup<Block>> blockTags,
                               ExistingFileHelper helper, List<DataModule> modules) {
        super(output, registries, blockTags, "umc", helper);
        this.modules = modules;
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Modules add to the shared tag builders in list order.
        modules.forEach(module -> module.itemTags(this::tag));
    }
}
