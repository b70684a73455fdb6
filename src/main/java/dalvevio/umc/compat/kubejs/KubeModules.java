/*
 * Holds the fixed list of KubeJS compat modules and decides which ones are active. A module is
 * active when its config switch for its mod ID is on and that mod is present, unless a JVM system
 * property forces the presence check to pass. The plugin asks for this list on every hook, so the
 * filter runs again on each call rather than once.
 */
package dalvevio.umc.compat.kubejs;

import java.util.List;

import dalvevio.umc.compat.kubejs.advancedae.AdvancedAeKubeModule;
import dalvevio.umc.compat.kubejs.ae2.Ae2KubeModule;
import dalvevio.umc.compat.kubejs.config.KubeCompatConfig;
import dalvevio.umc.compat.kubejs.create.CreateKubeModule;
import dalvevio.umc.compat.kubejs.excessiveutilities.ExcessiveUtilitiesKubeModule;
import dalvevio.umc.compat.kubejs.extendedae.ExtendedAeKubeModule;
import dalvevio.umc.compat.kubejs.functionalstorage.FunctionalStorageKubeModule;
import dalvevio.umc.compat.kubejs.generatorgalore.GeneratorGaloreKubeModule;
import dalvevio.umc.compat.kubejs.mysticalagriculture.MysticalAgricultureKubeModule;
import dalvevio.umc.compat.kubejs.thaumaturge.ThaumaturgeKubeModule;
import dalvevio.umc.compat.kubejs.witchery.WitcheryKubeModule;

import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.LoadingModList;

public final class KubeModules {
    /**
     * Read once, at class load, from the system property umc.kubejs.registerAll.
     * Boolean.getBoolean returns true only when the property's text is "true" (case ignored), so
     * it is false when the property is unset.
     */
    private static final boolean REGISTER_ALL = Boolean.getBoolean("umc.kubejs.registerAll");

    /**
     * This order is the order in which modules run on every hook. List.of makes the list immutable
     * and rejects null entries.
     */
    private static final List<UmcKubeModule> ALL = List.of(
            new WitcheryKubeModule(),
            new ThaumaturgeKubeModule(),
            new Ae2KubeModule(),
            new AdvancedAeKubeModule(),
            new ExtendedAeKubeModule(),
            new CreateKubeModule(),
            new GeneratorGaloreKubeModule(),
            new ExcessiveUtilitiesKubeModule(),
            new FunctionalStorageKubeModule(),
            new MysticalAgricultureKubeModule()
    );

    private KubeModules() {
    }

    /**
     * The config check comes first, so a disabled module is dropped even when registerAll is set.
     * Stream.toList returns a new unmodifiable list on each call.
     */
    public static List<UmcKubeModule> enabled() {
        return ALL.stream().filter(module -> KubeCompatConfig.moduleEnabled(module.modId()))
                .filter(module -> REGISTER_ALL || isLoaded(module.modId()))
                .toList();
    }

    private static boolean isLoaded(String modId) {
        // When ModList.get() gives null, the check falls back to the loading-time list and treats
        // a mod as present if a mod file with that ID was found.
        if (ModList.get() != null) {
            return ModList.get().isLoaded(modId);
        }
        return LoadingModList.get().getModFileById(modId) != null;
    }
}
