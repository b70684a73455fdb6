/*
 * Boots with only the ae2 module turned off and checks that ae2 has no schema namespace while
 * create still has one. It then replaces umc.toml with the master switch turned off, reloads the
 * configs and KubeJS, and expects no namespaces at all.
 */
package dalvevio.umc.compat.kubejs;

import java.nio.file.Files;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLPaths;
import standin.Launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** A module switched off in umc.toml, or the master switch, leaves the schemas unregistered. */
class KubeModuleConfigTest {
    @Test
    void switchedOffModulesRegisterNoSchemas() throws Exception {
        Launcher game = KubeHost.boot(Dist.DEDICATED_SERVER, "[compat.kubejs.modules]\nae2 = false\n");
        assertFalse(game.kubejs().schemas.namespaces.containsKey("ae2"));
        assertTrue(game.kubejs().schemas.namespaces.containsKey("create"));

        // The whole file is overwritten, so the ae2 line is gone too; the master switch alone must
        // clear every namespace.
        Files.writeString(FMLPaths.CONFIGDIR.get().resolve("umc.toml"), "[compat.kubejs]\nenabled = false\n");
        game.loadConfigs();
        // loadKubeJS runs after loadConfigs, so the schemas are rebuilt from the new switch.
        assertEquals(Set.of(), game.loadKubeJS().schemas.namespaces.keySet());
    }
}
