/*
 * Checks umc.toml across its life: flags read from the file before the spec loads, defaults
 * written on first start without losing edited values, and edits picked up on reload.
 */
package dalvevio.umc.core.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalvevio.umc.compat.kubejs.config.KubeCompatConfig;
import dalvevio.umc.creatures.config.CreaturesConfig;
import dalvevio.umc.mysticalagriculture.config.MysticalAgricultureConfig;

import net.neoforged.api.distmarker.Dist;
import standin.Launcher;

class UmcConfigTest {
	@TempDir
	static Path gameDir;

	@Test
	void earlyConfigThenFirstStartWritesDefaultsAndLaterEditsAreRead() throws Exception {
		System.setProperty("umc.gamedir", gameDir.toString());
		Path file = gameDir.resolve("config/umc.toml");
		Files.createDirectories(file.getParent());
		// Only two keys are set; every other section is missing until the server starts.
		Files.writeString(file, "[compat.kubejs.modules]\nae2 = false\n[compat.mysticalagriculture]\ncrop_namespace = \"early\"\n");

		// Before the spec is loaded, the flags come from the file through EarlyConfig.
		assertFalse(UmcConfig.SPEC.isLoaded());
		assertFalse(KubeCompatConfig.moduleEnabled("ae2"));
		// create is absent from the file, yet reads as enabled.
		assertTrue(KubeCompatConfig.moduleEnabled("create"));
		assertEquals("early", MysticalAgricultureConfig.get().cropNamespace());

		// Booting loads the spec and writes out the full file while keeping ae2 = false.
		Launcher launcher = Launcher.boot(Dist.DEDICATED_SERVER);
		String written = Files.readString(file);
		for (String section : new String[] {"[creatures]", "[spirit]", "[crafting]", "[compat.kubejs]", "[compat.mysticalagriculture]"}) {
			assertTrue(written.contains(section), section);
		}
		assertTrue(written.contains("ae2 = false"), "an edited value is kept");
		assertTrue(CreaturesConfig.ENABLED.get());
		assertFalse(KubeCompatConfig.moduleEnabled("ae2"));

		Files.writeString(file, written.replace("crop_namespace = \"early\"", "crop_namespace = \"edited\""));
		// Re-reads the file, so the edited crop_namespace replaces early.
		launcher.loadConfigs();
		assertEquals("edited", MysticalAgricultureConfig.get().cropNamespace());
	}
}
