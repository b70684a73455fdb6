/*
 * Generates the flat item model for the tab icon item in the umc namespace.
 */
package dalvevio.umc.datagen.providers;

import dalvevio.umc.core.registry.UmcItems;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class CoreItemModels extends ItemModelProvider {

    public CoreItemModels(PackOutput output, ExistingFileHelper helper) {
        super(output, "umc", helper);
    }

    @Override
    protected void registerModels() {
        // basicItem writes an item/generated model whose layer0 texture is the item's own texture
        // under umc:item/.
        basicItem(UmcItems.TAB_ICON.get());
    }
}
