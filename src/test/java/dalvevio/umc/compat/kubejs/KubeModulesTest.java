/*
 * Boots with create as the only other mod and expects the enabled modules and the schema
 * namespaces to be exactly enchanted, thaumaturge, create and mysticalagriculture, in that order.
 * Three of them answer without being in umc.mods.
 */
package dalvevio.umc.compat.kubejs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import dev.latvian.mods.kubejs.plugin.KubeJSPlugins;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.neoforged.api.distmarker.Dist;
import standin.Launcher;

/** Without registerAll a module answers only when its mod is present. */
class KubeModulesTest {
	@TempDir
	static Path gameDir;

	@Test
	void onlyThePresentModsModulesAnswer() {
		// Both properties are read at boot, so they are set before Launcher.boot.
		System.setProperty("umc.gamedir", gameDir.toString());
		System.setProperty("umc.mods", "create");
		KubeJSPlugins kube = Launcher.boot(Dist.DEDICATED_SERVER).kubejs();
		assertEquals(List.of("enchanted", "thaumaturge", "create", "mysticalagriculture"),
				KubeModules.enabled().stream().map(UmcKubeModule::modId).toList());
		// Comparing Lists checks the order of the namespaces as well as which ones are present.
		assertEquals(List.of("enchanted", "thaumaturge", "create", "mysticalagriculture"), List.copyOf(kube.schemas.namespaces.keySet()));
	}
}
