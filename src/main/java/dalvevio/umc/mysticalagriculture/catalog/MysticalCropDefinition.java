/*
 * Describes one resource crop and derives the values other code needs: its translation key, its
 * texture locations in the umc namespace, whether an essence recipe exists, its numeric tier,
 * items per essence craft, and whether its required mods are loaded.
 */
package dalvevio.umc.mysticalagriculture.catalog;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModList;

public record MysticalCropDefinition(
    String id,
    String tier,
    String type,
    boolean tagIngredient,
    String ingredient,
    List<String> requires,
    List<String> requiresAny,
    Map<String, String> names,
    String essenceResult
) {
    private static final int ESSENCE_COUNT_NUMERATOR = 12;
    public static final String LANG_PREFIX = "umc.mysticalagriculture.crop.";

    public String translationKey() {
        return LANG_PREFIX + this.id;
    }

    public ResourceLocation seedTexture() {
        return texture("item/mystical/" + this.id + "_seeds");
    }

    public ResourceLocation essenceTexture() {
        return texture("item/mystical/" + this.id + "_essence");
    }

    public ResourceLocation flowerTexture() {
        return texture("block/mystical/" + this.id + "_flower");
    }

    private static ResourceLocation texture(String path) {
        return ResourceLocation.fromNamespaceAndPath("umc", path);
    }

    public boolean hasEssenceRecipe() {
        return this.essenceResult != null;
    }

    /**
     * Parses the text after the first colon, so "x:6" gives 6; a non-numeric suffix throws
     * NumberFormatException.
     */
    public int tierLevel() {
        return Integer.parseInt(this.tier.substring(this.tier.indexOf(':') + 1));
    }

    // Higher tiers yield fewer items per essence craft, never less than one.
    public int essenceCraftCount() {
        // Integer division of 12 by the level: level 4 gives 3, while levels 5 and 6 both give 2.
        return Math.max(1, ESSENCE_COUNT_NUMERATOR / this.tierLevel());
    }

    public boolean modsLoaded(ModList mods) {
        boolean all = this.requires.stream().allMatch(mods::isLoaded);
        // An empty requiresAny counts as met. Likewise, an empty requires passes, because allMatch
        // on an empty stream is true.
        boolean any = this.requiresAny.isEmpty() || this.requiresAny.stream().anyMatch(mods::isLoaded);
        return all && any;
    }
}
