/*
 * Attaches listeners to the four thaumaturge startup events before the launcher starts, then reads
 * the created wand caps, wand rods, mob traits and golem traits back from Thaumaturge's
 * registries. It checks that builder calls reach the registered objects and that script callbacks
 * are wired into the objects' hooks. Ids without a namespace default to kubejs, while referenced
 * aspects, research and opposite traits default to thaumaturge. A duplicate id is reported on the
 * startup console and does not replace the first registration.
 */
package dalvevio.umc.compat.kubejs.thaumaturge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.leclowndu93150.thaumaturge.api.ThaumaturgeRegistries;
import com.leclowndu93150.thaumaturge.api.entity.trait.MobTrait;
import com.leclowndu93150.thaumaturge.api.golems.GolemTrait;
import com.leclowndu93150.thaumaturge.api.wands.WandCap;
import com.leclowndu93150.thaumaturge.api.wands.WandRod;

import dalvevio.umc.compat.kubejs.thaumaturge.event.ThaumaturgeStartup;
import dalvevio.umc.compat.kubejs.thaumaturge.startup.GolemTraitsKubeEvent;
import dalvevio.umc.compat.kubejs.thaumaturge.startup.MobTraitsKubeEvent;
import dalvevio.umc.compat.kubejs.thaumaturge.startup.WandCapsKubeEvent;
import dalvevio.umc.compat.kubejs.thaumaturge.startup.WandRodsKubeEvent;
import dev.latvian.mods.kubejs.script.ConsoleJS;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import standin.Launcher;

class ThaumaturgeStartupTest {
	@TempDir
	static Path gameDir;

	@Test
	void startupScriptsRegisterIntoThaumaturgeRegistriesAndFailuresReachTheStartupConsole() {
		// Must be set before Launcher.create so that the launcher uses the temporary directory.
		System.setProperty("umc.gamedir", gameDir.toString());
		Launcher launcher = Launcher.create(Dist.DEDICATED_SERVER);
		// Filled by the rod's onUpdate callback so the test can see that the script hook ran.
		List<String> updates = new ArrayList<>();
		ThaumaturgeStartup.WAND_CAPS.listen((WandCapsKubeEvent event) -> {
			// specialCost takes a cost and an aspect; the bare "ignis" is stored as
			// thaumaturge:ignis, as asserted below.
			event.create("infernal").baseCost(1.25f).specialCost(0.5f, "ignis").craftCost(64);
			// An explicit namespace replaces the kubejs default.
			event.create("thaumaturge:costly").aspectCost("aer", 2f);
		});
		ThaumaturgeStartup.WAND_RODS.listen((WandRodsKubeEvent event) -> event.create("arcane").capacity(75).glow(true)
				.assemblyResearch("wands/metal_iron").onUpdate((wand, player) -> updates.add("tick")));
		ThaumaturgeStartup.GOLEM_TRAITS.listen((GolemTraitsKubeEvent event) -> {
			event.create("steady").opposite("clumsy");
			// This second create of "steady" is the duplicate checked at the end.
			event.create("steady");
		});
		ThaumaturgeStartup.MOB_TRAITS.listen((MobTraitsKubeEvent event) -> event.create("brutal").champion(true)
				.onAttack(context -> context.amount * 2).onHurt(context -> "keep"));
		// start fires the startup events, so every listener has to be registered before it.
		launcher.start();

		WandCap cap = ThaumaturgeRegistries.WAND_CAP.get(ResourceLocation.parse("kubejs:infernal"));
		assertEquals(1.25f, cap.baseCost);
		assertEquals(0.5f, cap.specialCost);
		assertEquals(64, cap.craftCost);
		assertEquals("thaumaturge:ignis", cap.specialAspects.getFirst().location().toString());
		// The texture path is derived from the id: kubejs:infernal gives
		// kubejs:textures/models/wand_cap_infernal.png.
		assertEquals("kubejs:textures/models/wand_cap_infernal.png", cap.texture.toString());
		assertEquals(2f, ThaumaturgeRegistries.WAND_CAP.get(ResourceLocation.parse("thaumaturge:costly")).aspectCosts.values().iterator().next());

		WandRod rod = ThaumaturgeRegistries.WAND_ROD.get(ResourceLocation.parse("kubejs:arcane"));
		assertEquals(75, rod.capacity);
		assertTrue(rod.glow);
		assertEquals("thaumaturge:wands/metal_iron", rod.assemblyResearch.toString());
		// Null arguments are enough here because the script callback ignores them.
		rod.onUpdate.onUpdate(null, null);
		assertEquals(List.of("tick"), updates);

		MobTrait trait = ThaumaturgeRegistries.MOB_TRAIT.get(ResourceLocation.parse("kubejs:brutal"));
		// champion(true) sets the champion flag and leaves the taint flag false.
		assertTrue(trait.isChampion());
		assertFalse(trait.isTaint());
		assertEquals(8f, trait.onAttack(null, null, null, 4f));
		assertEquals(4f, trait.onHurt(null, null, null, 4f));

		// The second "steady" is a duplicate: the first is kept, the failure is reported on the startup console.
		GolemTrait golem = ThaumaturgeRegistries.GOLEM_TRAIT.get(ResourceLocation.parse("kubejs:steady"));
		assertEquals("thaumaturge:clumsy", golem.opposite.location().toString());
		// The icon path is derived from the id: kubejs:steady gives
		// kubejs:textures/misc/golem/tag_steady.png.
		assertEquals("kubejs:textures/misc/golem/tag_steady.png", golem.icon.toString());
		// The error line names the event as ThaumaturgeStartup.golemTraits, and the full error
		// list is shown if the assertion fails.
		assertTrue(ConsoleJS.STARTUP.errors.stream().anyMatch(line -> line.contains("ThaumaturgeStartup.golemTraits")), ConsoleJS.STARTUP.errors.toString());
		// Naming clumsy as the opposite trait does not register a clumsy trait.
		assertNull(ThaumaturgeRegistries.GOLEM_TRAIT.get(ResourceLocation.parse("kubejs:clumsy")));
	}
}
