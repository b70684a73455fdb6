/*
 * Adds the catalog crops to Mystical Agriculture in two passes. During registration each enabled
 * crop whose mods are loaded is built with placeholder tier ONE and type RESOURCE, registered, and
 * remembered in the registered map. After registration the map is walked again to swap in the tier
 * and type that the definition names by id, and any crop naming an unknown one is switched off.
 * The map is the only state shared by the two passes, so the second pass touches only crops this
 * instance registered.
 */
package dalvevio.umc.mysticalagriculture.plugin;

import com.blakebr0.mysticalagriculture.api.IMysticalAgriculturePlugin;
import com.blakebr0.mysticalagriculture.api.MysticalAgriculturePlugin;
import com.blakebr0.mysticalagriculture.api.crop.Crop;
import com.blakebr0.mysticalagriculture.api.crop.CropTextures;
import com.blakebr0.mysticalagriculture.api.crop.CropTier;
import com.blakebr0.mysticalagriculture.api.crop.CropType;
import com.blakebr0.mysticalagriculture.api.lib.LazyIngredient;
import com.blakebr0.mysticalagriculture.api.registry.ICropRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

import dalvevio.umc.mysticalagriculture.catalog.MysticalCropCatalog;
import dalvevio.umc.mysticalagriculture.catalog.MysticalCropDefinition;
import dalvevio.umc.mysticalagriculture.config.MysticalAgricultureConfig;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registers the bundled crops with Mystical Agriculture.
 */
@MysticalAgriculturePlugin
public class UmcMysticalAgriculturePlugin implements IMysticalAgriculturePlugin {
    private static final Logger LOGGER = LoggerFactory.getLogger(UmcMysticalAgriculturePlugin.class);

    /** Registered crops with their definitions; tier and type are resolved after registration. */
    private final Map<Crop, MysticalCropDefinition> registered = new LinkedHashMap<>();

    @Override
    public void onRegisterCrops(ICropRegistry registry) {
        MysticalAgricultureConfig config = MysticalAgricultureConfig.get();
        // With the master switch off nothing is registered and the map stays empty, so the
        // post-registration pass does nothing.
        if (!config.enabled()) {
            return;
        }

        ModList mods = ModList.get();
        for (MysticalCropDefinition definition : MysticalCropCatalog.all()) {
            // Crops that are switched off or lack their mods never reach the registry or the map.
            if (!config.cropEnabled(definition.id()) || !definition.modsLoaded(mods)) {
                continue;
            }

            Crop crop = create(config, definition);
            registry.register(crop);
            this.registered.put(crop, definition);
        }

        LOGGER.info("Registered {} bundled Mystical Agriculture crops", this.registered.size());
    }

    @Override
    public void onPostRegisterCrops(ICropRegistry registry) {
        for (Map.Entry<Crop, MysticalCropDefinition> entry : this.registered.entrySet()) {
            MysticalCropDefinition definition = entry.getValue();
            // Tier and type are parsed as full ids; ResourceLocation.parse throws on a malformed
            // string, so that case never reaches the null check below.
            CropTier tier = registry.getTierById(ResourceLocation.parse(definition.tier()));
            CropType type = registry.getTypeById(ResourceLocation.parse(definition.type()));
            if (tier == null || type == null) {
                LOGGER.warn("Crop {} references an unknown tier or type, disabling it", definition.id());
                // The crop stays registered but disabled and keeps its placeholder tier and type.
                entry.getKey().setEnabled(false);
                continue;
            }

            entry.getKey().setTier(tier);
            entry.getKey().setType(type);
        }
    }

    private static Crop create(MysticalAgricultureConfig config, MysticalCropDefinition definition) {
        // tagIngredient decides whether the ingredient string is read as a tag id or an item id.
        LazyIngredient ingredient = definition.tagIngredient()
                ? LazyIngredient.tag(definition.ingredient())
                : LazyIngredient.item(definition.ingredient());

        // The namespace comes from config and the path from the catalog id, e.g. namespace "umc"
        // and id "foo" give umc:foo.
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(config.cropNamespace(), definition.id());
        // Tier ONE and type RESOURCE are placeholders until onPostRegisterCrops sets the
        // definition's own tier and type.
        Crop crop = new Crop(id, CropTier.ONE, CropType.RESOURCE, ingredient);

        CropTextures textures = crop.getTextures();
        textures.setFlowerTexture(definition.flowerTexture());
        textures.setEssenceTexture(definition.essenceTexture());
        textures.setSeedTexture(definition.seedTexture());

        crop.setDisplayName(Component.translatable(definition.translationKey()));

        // Only the three seed recipe kinds are switched here; essence crafting recipes are gated
        // by MysticalCropCondition.
        crop.getRecipeConfig()
                .setSeedCraftingRecipeEnabled(config.seedCraftingRecipes())
                .setSeedInfusionRecipeEnabled(config.seedInfusionRecipes())
                .setSeedReprocessorRecipeEnabled(config.seedReprocessorRecipes());
        return crop;
    }
}
