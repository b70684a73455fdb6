package dalvevio.umc.compat.kubejs.config;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dalvevio.umc.core.config.EarlyConfig;
import dalvevio.umc.core.config.UmcConfig;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Whether each mod's KubeJS compatibility module is registered at all. Before the config spec is
 * loaded the flags are read from the early config under the {@code compat.kubejs} paths.
 */
public final class KubeCompatConfig {

    /** Modules this mod can add KubeJS compatibility for, in config order. */
    public static final List<String> MODULES = List.of(
            "enchanted", "thaumaturge", "ae2", "advanced_ae", "extendedae", "create", "generatorgalore",
            "excessive_utilities", "functionalstorage", "mysticalagriculture");

    /**
     * Early-config keys are built from this prefix, so it has to match the section the caller
     * pushes before define.
     */
    private static final String ROOT = "compat.kubejs";

    /**
     * Insertion order follows MODULES. The map stays empty until define runs.
     */
    private static final Map<String, ModConfigSpec.BooleanValue> FLAGS = new LinkedHashMap<>();
    private static ModConfigSpec.BooleanValue enabled;

    private KubeCompatConfig() {
    }

    public static void define(ModConfigSpec.Builder builder) {
        enabled = builder
                .comment("Master switch. When false no KubeJS compatibility module of this mod is registered.")
                .define("enabled", true);
        builder.comment("Register the KubeJS compatibility (events, recipe types and builders) of each mod when it is loaded.")
                .push("modules");
        for (String id : MODULES) {
            FLAGS.put(id, builder.define(id, true));
        }
        builder.pop();
    }

    public static boolean moduleEnabled(String modId) {
        ModConfigSpec.BooleanValue flag = FLAGS.get(modId);
        // A module id missing from FLAGS is decided by the master switch alone. For example,
        // before define has run, only "compat.kubejs.enabled" is consulted.
        return flag(enabled, ROOT + ".enabled") && (flag == null || flag(flag, ROOT + ".modules." + modId));
    }

    private static boolean flag(ModConfigSpec.BooleanValue value, String key) {
        // Before the spec is loaded the early config is read instead, and an absent key counts as
        // true.
        return UmcConfig.SPEC.isLoaded() ? value.get() : EarlyConfig.bool(key, true);
    }
}
