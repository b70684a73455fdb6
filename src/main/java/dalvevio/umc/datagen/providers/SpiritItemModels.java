/*
 * Generates item models for the spirit items in the "umc" namespace. basicItem gives each of the
 * five plain items a flat item/generated model that uses its own item texture, while spawnEggItem
 * makes the egg inherit vanilla's template_spawn_egg model.
 */
package dalvevio.umc.datagen.providers;

import dalvevio.umc.spirit.registry.SpiritItems;

import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class SpiritItemModels extends ItemModelProvider {

    public SpiritItemModels(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "umc", existingFileHelper);
    }

    @Override
    public String getName() {
        return "Spirit Item Models";
    }

    @Override
    protected void registerModels() {
        basicItem(SpiritItems.SPIRIT_DUST.get());
        basicItem(SpiritItems.DREAM_THREAD.get());
        basicItem(SpiritItems.LEAP_ESSENCE.get());
        basicItem(SpiritItems.CLIMB_ESSENCE.get());
        basicItem(SpiritItems.SIGHT_ESSENCE.get());
        spawnEggItem(SpiritItems.NIGHTMARE_SPAWN_EGG.get());
    }
}
