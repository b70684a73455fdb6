/*
 * Holds the bridge's settings as static ModConfigSpec handles that define fills while building the
 * shared spec, and exposes them through one singleton. Each getter reads the spec once
 * UmcConfig.SPEC is loaded and otherwise asks EarlyConfig by a dotted key built from ROOT and the
 * sections pushed in define. Early reads can therefore happen before the spec exists, but the key
 * strings and the push structure have to stay in step. Crop switches are created from
 * MysticalCropCatalog, so define needs the catalog ready and must run before the crop entries can
 * exist.
 */
package dalvevio.umc.mysticalagriculture.config;

import java.util.LinkedHashMap;
import java.util.Map;

import dalvevio.umc.core.config.EarlyConfig;
import dalvevio.umc.core.config.UmcConfig;
import dalvevio.umc.mysticalagriculture.catalog.MysticalCropCatalog;
import dalvevio.umc.mysticalagriculture.catalog.MysticalCropDefinition;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Settings of the Mystical Agriculture bridge.
 */
public final class MysticalAgricultureConfig {
    /**
     * Early keys are ROOT plus the pushed section names, e.g. ROOT + ".recipes.seed_crafting", so
     * renaming a section in define also means changing the matching key string below.
     */
    private static final String ROOT = "compat.mysticalagriculture";
    private static final String DEFAULT_NAMESPACE = "umc";

    private static final MysticalAgricultureConfig INSTANCE = new MysticalAgricultureConfig();
    /**
     * Crop switches keyed by catalog id, in catalog order. The map is empty until define runs, and
     * until then cropEnabled reports every id as on.
     */
    private static final Map<String, ModConfigSpec.BooleanValue> CROPS = new LinkedHashMap<>();

    /**
     * Spec handles stay null until define runs; the getters dereference them only once
     * UmcConfig.SPEC reports it is loaded.
     */
    private static ModConfigSpec.BooleanValue enabled;

    private static ModConfigSpec.ConfigValue<String> cropNamespace;
    private static ModConfigSpec.BooleanValue seedCraftingRecipes;
    private static ModConfigSpec.BooleanValue seedInfusionRecipes;
    private static ModConfigSpec.BooleanValue seedReprocessorRecipes;
    private static ModConfigSpec.BooleanValue essenceCraftingRecipes;

    private MysticalAgricultureConfig() {
    }

    public static MysticalAgricultureConfig get() {
        return INSTANCE;
    }

    /** Until the spec is loaded, reads fall back to {@link EarlyConfig}. */
    public static void define(ModConfigSpec.Builder builder) {
        enabled = builder.comment("Master switch. When false none of the bundled Mystical Agriculture crops is registered.")
                .define("enabled", true);

        // The validator accepts only strings that ResourceLocation.tryBuild takes as a namespace
        // with a fixed path, so the spec refuses a namespace that fromNamespaceAndPath would later
        // reject.
        cropNamespace = builder.comment("Namespace of the crop ids (the items themselves always live in mysticalagriculture).")
                .define("crop_namespace", DEFAULT_NAMESPACE, value -> value instanceof String text
                        && ResourceLocation.tryBuild(text, "test") != null);

        builder.push("recipes");
        seedCraftingRecipes = builder
                .comment("Generate the shaped crafting recipe of every bundled seed.")
                .define("seed_crafting", true);
        seedInfusionRecipes = builder
                .comment("Generate the infusion altar recipe of every bundled seed.")
                .define("seed_infusion", true);
        seedReprocessorRecipes = builder
                .comment("Generate the reprocessor recipe of every bundled seed.")
                .define("seed_reprocessor", true);
        essenceCraftingRecipes = builder
                .comment("Generate the recipe that crafts every bundled essence back into the item its crop is made from.")
                .define("essence_crafting", true);
        builder.pop();

        builder.comment("Register each bundled crop when the mods it needs are loaded.").push("crops");
        for (MysticalCropDefinition definition : MysticalCropCatalog.all()) {
            // Each catalog crop gets one boolean keyed by its id and defaulting to true; the
            // comment shown in the config file uses the crop's en_us name.
            CROPS.put(definition.id(), builder
                    .comment("Register the " + definition.names().get("en_us") + " crop.")
                    .define(definition.id(), true));
        }
        builder.pop();
    }

    public boolean enabled() {
        return flag(enabled, ROOT + ".enabled");
    }

    /**
     * Unlike the flags, the early fallback here is a text read that defaults to DEFAULT_NAMESPACE.
     */
    public String cropNamespace() {
        return UmcConfig.SPEC.isLoaded()
                ? cropNamespace.get()
                : EarlyConfig.text(ROOT + ".crop_namespace", DEFAULT_NAMESPACE);
    }

    public boolean seedCraftingRecipes() {
        return flag(seedCraftingRecipes, ROOT + ".recipes.seed_crafting");
    }

    public boolean seedInfusionRecipes() {
        return flag(seedInfusionRecipes, ROOT + ".recipes.seed_infusion");
    }

    public boolean seedReprocessorRecipes() {
        return flag(seedReprocessorRecipes, ROOT + ".recipes.seed_reprocessor");
    }

    public boolean essenceCraftingRecipes() {
        return flag(essenceCraftingRecipes, ROOT + ".recipes.essence_crafting");
    }

    /** Crop ids this config does not know about are kept on. */
    public boolean cropEnabled(String id) {
        // With an id absent from CROPS the result is true without any read; otherwise the early
        // key is ROOT + ".crops." + id.
        ModConfigSpec.BooleanValue value = CROPS.get(id);
        return value == null || flag(value, ROOT + ".crops." + id);
    }

    private static boolean flag(ModConfigSpec.BooleanValue value, String key) {
        // Early reads default to true, the same default every flag gets in define, so an absent
        // key behaves like an unedited config.
        return UmcConfig.SPEC.isLoaded() ? value.get() : EarlyConfig.bool(key, true);
    }
}
