/*
 * Decides whether a recipe tied to one catalog crop may load. The condition reads the bridge
 * config first, and only when the master switch, the essence crafting switch and that crop's own
 * switch are all on does it look the id up in MysticalCropCatalog and check the crop's required
 * mods against ModList.
 */
package dalvevio.umc.mysticalagriculture.condition;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dalvevio.umc.mysticalagriculture.catalog.MysticalCropCatalog;
import dalvevio.umc.mysticalagriculture.config.MysticalAgricultureConfig;

import net.neoforged.fml.ModList;
import net.neoforged.neoforge.common.conditions.ICondition;

/**
 * Passes when the bridge, its essence crafting recipes and the named bundled crop are enabled
 * and the mods that crop needs are loaded.
 */
public record MysticalCropCondition(String crop) implements ICondition {
    /**
     * Reads a JSON object with one required string field, "crop", holding a catalog id.
     */
    public static final MapCodec<MysticalCropCondition> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.STRING.fieldOf("crop").forGetter(MysticalCropCondition::crop)
    ).apply(instance, MysticalCropCondition::new));

    @Override
    public boolean test(IContext context) {
        MysticalAgricultureConfig config = MysticalAgricultureConfig.get();
        if (!config.enabled() || !config.essenceCraftingRecipes() || !config.cropEnabled(this.crop)) {
            return false;
        }

        // cropEnabled reports unknown ids as on, so this lookup is what rejects them: an id
        // missing from the catalog gives an empty stream and anyMatch returns false.
        return MysticalCropCatalog.all().stream()
                .filter(definition -> definition.id().equals(this.crop))
                .anyMatch(definition -> definition.modsLoaded(ModList.get()));
    }

    @Override
    public MapCodec<? extends ICondition> codec() {
        return CODEC;
    }
}
