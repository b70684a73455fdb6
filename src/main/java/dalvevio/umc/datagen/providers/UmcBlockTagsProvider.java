/*
 * Writes block tags under the umc namespace by passing each module the provider's tag method.
 * Modules build tag contents without holding the provider.
 */
package dalvevio.umc.datagen.providers;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import dalvevio.umc.datagen.DataModule;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class UmcBlockTagsProvider extends BlockTagsProvider {

    private final List<DataModule> modules;

    public UmcBlockTagsProvider(PackOutput output,
                                CompletableFuture<HolderLookup.Provider> registries,
                                ExistingFileHelper helper, List<DataModule> modules) {
        super(output, registries, "umc", helper);
        this.modules = modules;
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Modules run in list order, and a tag named by several modules accumulates into one
        // builder.
        modules.forEach(module -> module.blockTags(this::tag));
    }
}
