/*
 * Checks that the crops registered under the umc namespace depend on three things: which other
 * mods are listed as present, the per-crop switches in config/umc.toml, and a master enabled
 * switch. It also checks that a JSON condition of type umc:mystical_crop follows the same rules.
 * One launcher is started for the whole class, with a temporary game dir and a mod list passed in
 * through system properties. Tests then either edit the config text in place and reload it, or
 * change the mod list property and reset ModList. Each change is undone afterwards, so the other
 * tests see the starting state.
 */
package dalvevio.umc.mysticalagriculture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.blakebr0.mysticalagriculture.api.crop.Crop;
import com.blakebr0.mysticalagriculture.api.crop.CropTier;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;


import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.common.conditions.ICondition;
import standin.Launcher;

class MysticalCropsTest {
	@TempDir
	static Path gameDir;
	static Launcher launcher;

	@BeforeAll
	static void start() {
		// Set before the launcher is created and started, so the config/umc.toml that setConfig
		// edits lives in the JUnit temporary dir.
		System.setProperty("umc.gamedir", gameDir.toString());
		// A comma-separated list of the mod ids this run treats as loaded. Evilcraft is not in it,
		// which is why dark_gem is expected to be missing.
		System.setProperty("umc.mods", "create,actuallyadditions,allthecompressed,mysticalagradditions");
		launcher = Launcher.create(Dist.DEDICATED_SERVER);
		launcher.start();
	}

	private static Crop crop(String path) {
		return launcher.crops().getCropById(ResourceLocation.fromNamespaceAndPath("umc", path));
	}

	/**
	 * Edits the config by plain text replacement, so from must match the file text exactly, tabs
	 * and newlines included. The configs are reloaded after each write.
	 */
	private static void setConfig(String from, String to) throws Exception {
		Path file = gameDir.resolve("config/umc.toml");
		Files.writeString(file, Files.readString(file).replace(from, to));
		launcher.loadConfigs();
	}

	@Test
	void bundledCropsFollowTheModsPresentAndTheirTier() {
		Crop andesite = crop("andesite_alloy");
		assertNotNull(andesite);
		assertEquals(ResourceLocation.parse("umc:item/mystical/andesite_alloy_seeds"), andesite.getTextures().getSeedTexture());
		assertEquals(ResourceLocation.parse("umc:block/mystical/andesite_alloy_flower"), andesite.getTextures().getFlowerTexture());
		assertEquals(CropTier.FIVE, andesite.getTier());
		assertTrue(andesite.isEnabled());
		assertNotNull(crop("black_quartz"), "one of its required-any mods is present");
		assertNull(crop("dark_gem"), "evilcraft is absent");
		// The allthemodium crop uses a tier from mysticalagradditions, with the id
		// mysticalagradditions:6, instead of one of the CropTier constants.
		assertEquals(ResourceLocation.parse("mysticalagradditions:6"), crop("allthemodium").getTier().getId());
		assertTrue(crop("allthemodium").isEnabled());
	}

	@Test
	void switchedOffCropsAreNotRegistered() throws Exception {
		setConfig("andesite_alloy = true", "andesite_alloy = false");
		// Looks the crop up in a freshly loaded registry, so the changed switch is applied when
		// the crops are registered again.
		assertNull(launcher.loadMysticalAgriculture().getCropById(ResourceLocation.parse("umc:andesite_alloy")));
		setConfig("andesite_alloy = false", "andesite_alloy = true");

		// With an empty mod list and ModList reset, black_quartz has none of its required-any
		// mods, so it is not registered.
		System.setProperty("umc.mods", "");
		ModList.reset();
		assertNull(launcher.loadMysticalAgriculture().getCropById(ResourceLocation.parse("umc:black_quartz")));
		System.setProperty("umc.mods", "create");
		ModList.reset();

		// The tab before enabled and the #Namespace comment after it pin the match to the master
		// enabled key and keep it off per-crop keys such as andesite_alloy = true. With the master
		// switch off, no crops are registered at all.
		setConfig("\tenabled = true\n\t\t#Namespace", "\tenabled = false\n\t\t#Namespace");
		assertTrue(launcher.loadMysticalAgriculture().getCrops().isEmpty());
		setConfig("\tenabled = false\n\t\t#Namespace", "\tenabled = true\n\t\t#Namespace");
	}

	@Test
	void mysticalCropConditionReadFromJson() throws Exception {
		// Decodes the condition the way a data file would declare it: a type id plus a crop path.
		ICondition condition = ICondition.CODEC.parse(JsonOps.INSTANCE,
				JsonParser.parseString("{\"type\":\"umc:mystical_crop\",\"crop\":\"andesite_alloy\"}")).getOrThrow();
		// The condition is evaluated again on every test call, so it follows later config reloads
		// and mod list changes without being decoded again.
		assertTrue(condition.test(ICondition.IContext.EMPTY));

		// Turning off essence_crafting alone is enough to make the condition fail.
		setConfig("essence_crafting = true", "essence_crafting = false");
		assertFalse(condition.test(ICondition.IContext.EMPTY));
		setConfig("essence_crafting = false", "essence_crafting = true");

		setConfig("andesite_alloy = true", "andesite_alloy = false");
		assertFalse(condition.test(ICondition.IContext.EMPTY));
		setConfig("andesite_alloy = false", "andesite_alloy = true");

		System.setProperty("umc.mods", "");
		ModList.reset();
		// Andesite_alloy needs create, so clearing the mod list makes the condition fail, and
		// listing create again makes it pass.
		assertFalse(condition.test(ICondition.IContext.EMPTY), "create is absent");
		System.setProperty("umc.mods", "create");
		ModList.reset();
		assertTrue(condition.test(ICondition.IContext.EMPTY));
	}
}
