/*
 * Writes a config that switches the thaumaturge KubeJS module off, then checks that loading the
 * KubeJS plug-ins yields no thaumaturge event groups, recipe schema namespace or mappings. It also
 * checks that listeners on its events change neither registries nor generated data. The same
 * config file is then rewritten to switch the module on, and after the launcher rereads its
 * configs a fresh plug-in load registers the group. The config must exist before Launcher.create,
 * and loadConfigs must run before the second load.
 */
package dalvevio.umc.compat.kubejs.thaumaturge;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.leclowndu93150.thaumaturge.api.ThaumaturgeRegistries;

import dalvevio.umc.compat.kubejs.thaumaturge.data.AspectsKubeEvent;
import dalvevio.umc.compat.kubejs.thaumaturge.event.ThaumaturgeEvents;
import dalvevio.umc.compat.kubejs.thaumaturge.event.ThaumaturgeStartup;
import dalvevio.umc.compat.kubejs.thaumaturge.startup.WandCapsKubeEvent;
import dev.latvian.mods.kubejs.plugin.KubeJSPlugins;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import standin.Launcher;

/** compat.kubejs.modules.thaumaturge = false: KubeJS, loading the mod's plug-in from kubejs.plugins.txt, gets none of it. */
class ThaumaturgeModuleSwitchTest {
	@TempDir
	static Path gameDir;

	@Test
	void switchedOffTheModuleRegistersNothing() throws Exception {
		// The property is set before the launcher is created so that the config is read from the
		// per-class temporary directory.
		System.setProperty("umc.gamedir", gameDir.toString());
		Path config = gameDir.resolve("config/umc.toml");
		Files.createDirectories(config.getParent());
		Files.writeString(config, "[compat.kubejs.modules]\nthaumaturge = false\n");
		Launcher launcher = Launcher.create(Dist.DEDICATED_SERVER);
		KubeJSPlugins kube = KubeJSPlugins.load();
		assertNull(kube.group("ThaumaturgeEvents"));
		assertNull(kube.group("ThaumaturgeStartup"));
		assertFalse(kube.schemas.namespaces.containsKey("thaumaturge"));
		assertFalse(kube.mappings.mappings.containsKey("thaumaturgeArcaneShaped"));

		// Listeners are attached before start, which fires these events. If the module were live,
		// "kubejs:off" would then appear.
		ThaumaturgeStartup.WAND_CAPS.listen((WandCapsKubeEvent event) -> event.create("off"));
		ThaumaturgeEvents.ASPECTS.listen((AspectsKubeEvent event) -> event.create("off"));
		launcher.start();
		assertFalse(ThaumaturgeRegistries.WAND_CAP.containsKey(ResourceLocation.parse("kubejs:off")));
		// Checks by substring that no generated data path mentions thaumaturge.
		assertTrue(kube.generateData(generator -> {}).files().keySet().stream().noneMatch(path -> path.contains("thaumaturge")));

		Files.writeString(config, "[compat.kubejs.modules]\nthaumaturge = true\n");
		// KubeJSPlugins.load is called again because the first instance was built while the module
		// was off.
		launcher.loadConfigs();
		assertNotNull(KubeJSPlugins.load().group("ThaumaturgeEvents"), "switched on, the same plug-in registers it");
	}
}
