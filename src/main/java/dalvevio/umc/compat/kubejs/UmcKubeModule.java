/*
 * A KubeJS plugin that also names the mod ID gating it.
 */
package dalvevio.umc.compat.kubejs;

import dev.latvian.mods.kubejs.plugin.KubeJSPlugin;

public interface UmcKubeModule extends KubeJSPlugin {
    String modId();
}
