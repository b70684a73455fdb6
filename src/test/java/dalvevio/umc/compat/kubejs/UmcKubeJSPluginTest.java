/*
 * Boots with registerAll set and only thaumaturge turned off. It checks that UmcKubeJSPlugin is
 * the single plugin and that every other module is enabled whether or not its mod is present. It
 * also checks which namespaces, event groups and item builder types result.
 */
package dalvevio.umc.compat.kubejs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import dev.latvian.mods.kubejs.plugin.KubeJSPlugins;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import standin.Launcher;

/** With -Dumc.kubejs.registerAll=true every module answers through UmcKubeJSPlugin, unless its flag is off. */
class UmcKubeJSPluginTest {
	@TempDir
	static Path gameDir;

	@Test
	void registerAllRegistersEveryModuleWhoseFlagIsOn() throws Exception {
		// Read during the boot, like the game directory; both must be set before Launcher.boot.
		System.setProperty("umc.kubejs.registerAll", "true");
		System.setProperty("umc.gamedir", gameDir.toString());
		Files.createDirectories(gameDir.resolve("config"));
		// Only this module's flag is turned off; every other flag keeps its default.
		Files.writeString(gameDir.resolve("config/umc.toml"), "[compat.kubejs.modules]\nthaumaturge = false\n");
		KubeJSPlugins kube = Launcher.boot(Dist.DEDICATED_SERVER).kubejs();

		// Only one plugin is loaded, so every module answers through it.
		assertEquals(List.of("UmcKubeJSPlugin"), kube.plugins.stream().map(p -> p.getClass().getSimpleName()).toList());
		// generatorgalore is enabled here but missing from the namespaces below, so an enabled
		// module does not always add a schema namespace.
		assertEquals(List.of("enchanted", "ae2", "advanced_ae", "extendedae", "create", "generatorgalore", "excessive_utilities",
				"functionalstorage", "mysticalagriculture"), KubeModules.enabled().stream().map(UmcKubeModule::modId).toList());
		// A Set, so only membership is checked here, unlike the ordered list above.
		assertEquals(Set.of("enchanted", "ae2", "advanced_ae", "extendedae", "create", "excessive_utilities", "functionalstorage",
				"mysticalagriculture"), kube.schemas.namespaces.keySet());
		assertNotNull(kube.group("EnchantedEvents"));
		assertNotNull(kube.group("EnchantedStartup"));
		// With thaumaturge turned off, its event group is not registered, while enchanted's two
		// groups are.
		assertNull(kube.group("ThaumaturgeEvents"));
		// Exactly these four item builder types, all in the enchanted namespace, are registered.
		assertEquals(Set.of("enchanted:player_poppet", "enchanted:item_poppet", "enchanted:brew", "enchanted:throwable_brew"),
				Set.copyOf(kube.builderTypes.get(Registries.ITEM).keySet().stream().map(ResourceLocation::toString).toList()));
	}
}
