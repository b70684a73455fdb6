/*
 * Boots the mod once as a dedicated server in a temporary game directory. Before the boot it sets
 * up a KubeJS startup listener that scripts a "calm_brew" enchanted brew, and it registers a plain
 * "kubejs:plain" item by hand. The tests then check three things: that every listed registry holds
 * umc entries and that the first config is the common umc.toml; that the main tab shows every umc
 * item except its icon, plus the scripted brew but not the plain item; and that editing umc.toml
 * on disk and reloading stops the werewolf form's upkeep during ticks.
 */
package dalvevio.umc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalvevio.umc.compat.kubejs.witchery.item.BrewItemBuilder;
import dalvevio.umc.core.registry.UmcItems;
import dalvevio.umc.core.registry.UmcTabs;
import dalvevio.umc.creatures.form.CreatureForms;
import dalvevio.umc.creatures.form.CreatureKind;

import dev.latvian.mods.kubejs.plugin.builtin.event.StartupEvents;
import dev.latvian.mods.kubejs.registry.RegistryKubeEvent;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import standin.Launcher;

/** [H]: the mod's start through the Launcher, its creative tab and its config. */
class UltimateModCompatsTest {
	@TempDir
	static Path gameDir;
	static Launcher launcher;

	@BeforeAll
	static void boot() {
		// Read during the boot, so it must be set before Launcher.boot below.
		System.setProperty("umc.gamedir", gameDir.toString());
		// Registered before the boot so that it fires during startup registration. Only the item
		// registry event creates the brew, giving it speed for 100 ticks at amplifier 0.
		StartupEvents.REGISTRY.listen((RegistryKubeEvent<?> e) -> {
			if (Registries.ITEM.equals(e.registry)) ((BrewItemBuilder) e.create("calm_brew", "enchanted:brew")).effect("speed", 100, 0);
		});
		// Registered directly rather than by a script, so it shares the kubejs namespace with the
		// brew but acts as the item the tab must leave out.
		Registry.register(BuiltInRegistries.ITEM, "kubejs:plain", new Item(new Item.Properties()));
		launcher = Launcher.boot(Dist.DEDICATED_SERVER);
	}

	private static long umcEntries(Registry<?> registry) {
		// Counts registry ids whose namespace is exactly "umc"; other mods' entries don't count.
		return registry.keySet().stream().filter(id -> id.getNamespace().equals("umc")).count();
	}

	@Test
	void theStartRegistersEachPartAndRegistersTheCommonConfig() {
		for (Registry<?> registry : List.of(BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK, BuiltInRegistries.ENTITY_TYPE,
				BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.MOB_EFFECT, BuiltInRegistries.SOUND_EVENT,
				BuiltInRegistries.ARMOR_MATERIAL, BuiltInRegistries.CREATIVE_MODE_TAB, NeoForgeRegistries.ATTACHMENT_TYPES,
				NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS, NeoForgeRegistries.CONDITION_SERIALIZERS)) {
			// The registry's string names which registry came up empty when the assertion fails.
			assertTrue(umcEntries(registry) > 0, registry.toString());
		}
		assertTrue(BuiltInRegistries.ITEM.containsKey(ResourceLocation.parse("umc:silver_sword")));
		assertTrue(BuiltInRegistries.ENTITY_TYPE.containsKey(ResourceLocation.parse("umc:nightmare")));
		assertTrue(BuiltInRegistries.ENTITY_TYPE.containsKey(ResourceLocation.parse("umc:toad")));
		// The test takes the first registered config, so it expects the common umc.toml to come
		// first.
		ModConfig config = launcher.container().getConfigs().getFirst();
		assertEquals(ModConfig.Type.COMMON, config.type());
		assertEquals("umc.toml", config.fileName());
	}

	@Test
	void theTabListsTheModsItemsAndScriptedEnchantedItems() {
		List<Item> items = UmcTabs.MAIN.get().getDisplayItems().stream().map(ItemStack::getItem).toList();
		// Walks every umc item in the registry; each one except the tab icon must appear among the
		// tab's display items, and a failure names the missing id.
		BuiltInRegistries.ITEM.entrySet().stream()
				.filter(entry -> entry.getKey().location().getNamespace().equals("umc") && entry.getValue() != UmcItems.TAB_ICON.get())
				.forEach(entry -> assertTrue(items.contains(entry.getValue()), entry.getKey().toString()));
		assertFalse(items.contains(UmcItems.TAB_ICON.get()));
		// Both kubejs items share a namespace, yet only the scripted brew is listed, so the tab
		// does not choose scripted items by namespace alone.
		assertTrue(items.contains(BuiltInRegistries.ITEM.get(ResourceLocation.parse("kubejs:calm_brew"))));
		assertFalse(items.contains(BuiltInRegistries.ITEM.get(ResourceLocation.parse("kubejs:plain"))));
		assertEquals("itemGroup.umc.main", ((MutableComponent) UmcTabs.MAIN.get().getDisplayName()).getKey());
	}

	@Test
	void editedConfigReachesThePartsTickWork() throws Exception {
		ServerPlayer player = launcher.addPlayer("Wolf");
		// 18000 ticks is midnight in the vanilla day cycle.
		launcher.server().overworld().setDayTime(18_000);
		// The kind is stored first so that the transform call below turns the player into a
		// werewolf.
		CreatureForms.set(player, CreatureForms.get(player).withKind(CreatureKind.WEREWOLF));
		CreatureForms.transform(player, false);
		Path file = gameDir.resolve("config/umc.toml");
		// Only the first "enabled = true" in the file is flipped; per the assertion message, the
		// test relies on that line being creatures.enabled.
		Files.writeString(file, Files.readString(file).replaceFirst("enabled = true", "enabled = false"));
		// The edited file has no effect until the configs are reloaded.
		launcher.loadConfigs();
		// Sixty ticks give the form upkeep time to run with the switch now off.
		launcher.tick(60);
		assertNull(player.getEffect(MobEffects.NIGHT_VISION), "creatures.enabled = false stops the form upkeep");
	}
}
