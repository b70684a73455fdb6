/*
 * Registers KubeJS startup scripts for Enchanted's rite factories, curses and familiar, then boots
 * a dedicated server and checks that Enchanted runs them. The listeners are all added in boot
 * before Launcher.boot is called, and the tests then find their ids registered. The server, level,
 * player and calls list are static and shared by every test, so tests filter or clear calls and
 * each uses its own block positions. Script errors land on ConsoleJS.STARTUP, which the
 * duplicate-id and curse tests both read.
 */
package dalvevio.umc.compat.kubejs.witchery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonParser;

import dalvevio.umc.compat.kubejs.witchery.event.EnchantedStartup;
import dalvevio.umc.compat.kubejs.witchery.startup.CursesKubeEvent;
import dalvevio.umc.compat.kubejs.witchery.startup.FamiliarsKubeEvent;
import dalvevio.umc.compat.kubejs.witchery.startup.RiteFactoriesKubeEvent;
import dev.latvian.mods.kubejs.script.ConsoleJS;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.favouriteless.enchanted.api.curses.Curse;
import net.favouriteless.enchanted.api.curses.CurseInstance;
import net.favouriteless.enchanted.api.curses.CurseManager;
import net.favouriteless.enchanted.common.enchanted.circle_magic.RiteType;
import net.favouriteless.enchanted.common.enchanted.circle_magic.rites.BindFamiliarRite;
import net.favouriteless.enchanted.common.enchanted.circle_magic.rites.Rite;
import net.favouriteless.enchanted.common.enchanted.familiars.FamiliarSavedData;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import standin.Launcher;

/** EnchantedStartup scripts: rite factories, curses and familiars, run by Enchanted. */
class WitcheryStartupTest {
	@TempDir
	static Path gameDir;
	/**
	 * Collects text from the script callbacks; tests run in no fixed order, so readers filter by
	 * prefix or clear it first.
	 */
	static final List<String> calls = new ArrayList<>();
	static Launcher launcher;
	static ServerLevel level;
	static ServerPlayer player;

	@BeforeAll
	static void boot() {
		// Set before boot so the game directory resolves to the temporary one.
		System.setProperty("umc.gamedir", gameDir.toString());
		EnchantedStartup.RITE_FACTORIES.listen((RiteFactoriesKubeEvent e) -> {
			// bolt runs 100 ticks: onStart records the factory's n parameter (0 when absent) and
			// the caster's name, each tick adds one to hits in the rite's data, and onStop drops a
			// diamond.
			e.create("bolt").duration(100)
					.onStart(c -> calls.add("start n=" + c.getInt("n", 0) + " caster=" + c.getCaster().getName().getString()))
					.onTick(c -> {
						// getData is the tag saved under KubeData, so hits survives a save and
						// load; returning null does not end the rite.
						c.getData().putInt("hits", c.getData().getInt("hits") + 1);
						return null;
					})
					.onStop(c -> c.drop(new ItemStack(Items.DIAMOND)));
			// A second bolt under the same id; the console test expects it refused as already
			// registered.
			e.create("bolt");
			// hum has no duration and a tick that returns null, so it should keep running.
			e.create("hum").onTick(c -> null);
			// fizzle fails in onStart; its onStop diamond must not appear among the drops, which
			// hold only the returned items.
			e.create("fizzle").onStart(c -> {
				throw new IllegalStateException("no");
			}).onStop(c -> c.drop(new ItemStack(Items.DIAMOND)));
		});
		EnchantedStartup.CURSES.listen((CursesKubeEvent e) -> {
			// rot is capped at strength 3 and logs its strength on each tick.
			e.create("rot").maxStrength(3).tick(c -> calls.add("rot " + c.strength));
			// bad throws on every tick, to check that it is reported once and then switched off.
			e.create("bad").tick(c -> {
				throw new IllegalStateException("boom");
			});
		});
		EnchantedStartup.FAMILIARS.listen((FamiliarsKubeEvent e) -> e.create("p", "parrot", "minecraft:parrot"));
		launcher = Launcher.boot(Dist.DEDICATED_SERVER);
		level = launcher.server().overworld();
		player = launcher.addPlayer("Witch");
	}

	@Test
	void scriptedRiteRunsForItsDurationWithItsParamsKeepsItsDataAndDropsAtTheCircle() {
		// The factory object's extra key n reaches the script, where onStart reads it as 3.
		RiteType type = RiteType.fromJson(ResourceLocation.parse("kubejs:bolt"), JsonParser.parseString(
				"{\"shapes\":{\"enchanted:small_circle\":\"enchanted:ritual_chalk\"},\"factory\":{\"type\":\"kubejs:bolt\",\"n\":3}}").getAsJsonObject());
		BlockPos pos = new BlockPos(8, 64, 8);
		// Cast at (8, 64, 8) with one gold ingot as the consumed item.
		Rite rite = type.cast(level, pos, player.getUUID(), List.of(new ItemStack(Items.GOLD_INGOT)));
		launcher.tick(40);
		CompoundTag saved = rite.save();
		// One hit per server tick: 40 ticks give 40 hits in the saved KubeData.
		assertEquals(40, saved.getCompound("KubeData").getInt("hits"));

		// 140 ticks in all, past the 100-tick duration, so the rite has stopped and hits stay at
		// 100 rather than 140, with the start callback run once.
		launcher.tick(100);
		assertTrue(rite.isStopped());
		assertEquals(List.of("start n=3 caster=Witch"), calls.stream().filter(c -> c.startsWith("start")).toList());
		assertEquals(100, rite.save().getCompound("KubeData").getInt("hits"));
		// Only onStop's diamond lies within two blocks of the circle; the gold ingot is not given
		// back when the rite ends normally.
		List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(2));
		assertEquals(List.of(Items.DIAMOND), drops.stream().map(drop -> drop.getItem().getItem()).toList());

		// Loaded from its save, the rite goes on where it was.
		Rite loaded = type.factory().create(new Rite.BaseRiteParams(type, level, pos), new Rite.RiteParams(player.getUUID(), null, List.of()));
		// Restores the 40-tick save, so 5 more ticks give 45 hits and a tick count of 45.
		loaded.load(saved);
		launcher.tick(5);
		assertEquals(45, loaded.save().getCompound("KubeData").getInt("hits"));
		assertEquals(45, loaded.save().getInt("ticks"));

		// With no duration, a tick that returns nothing keeps the rite going, as its start did.
		Rite hum = RiteType.fromJson(ResourceLocation.parse("kubejs:hum"), JsonParser.parseString("{\"factory\":{\"type\":\"kubejs:hum\"}}").getAsJsonObject())
				.cast(level, new BlockPos(-20, 64, -20), player.getUUID(), List.of());
		launcher.tick(5);
		assertFalse(hum.isStopped());
	}

	@Test
	void aRiteWhoseStartFailsIsCancelledAndGivesBackItsItems() {
		RiteType type = RiteType.fromJson(ResourceLocation.parse("kubejs:fizzle"),
				JsonParser.parseString("{\"factory\":{\"type\":\"kubejs:fizzle\"}}").getAsJsonObject());
		BlockPos pos = new BlockPos(-8, 64, -8);
		// cast returns the rite already stopped, because onStart threw.
		assertTrue(type.cast(level, pos, player.getUUID(), List.of(new ItemStack(Items.GOLD_INGOT, 2))).isStopped());
		List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(2));
		// Both ingots come back as one stack of 2, and no diamond from onStop.
		assertEquals(List.of("2 minecraft:gold_ingot"), drops.stream().map(drop -> drop.getItem().toString()).toList());
	}

	@Test
	void aDuplicateRiteFactoryIdIsRefusedOnTheStartupConsole() {
		// Looks for the error the second create("bolt") left on the startup console during boot.
		assertTrue(ConsoleJS.STARTUP.errors.stream().anyMatch(e -> e.contains("kubejs:bolt") && e.contains("already registered")));
	}

	@Test
	void scriptedCurseTicksOnItsPlayerWithinItsStrengthBoundsUntilRemoved() {
		Curse.Type<?> rot = CurseManager.get().getType(ResourceLocation.parse("kubejs:rot"));
		// Asked for strength 5, the curse is clamped to rot's maximum of 3.
		CurseInstance curse = CurseManager.get().createCurse(level, rot, player.getUUID(), 5);
		assertEquals(3, curse.getStrength());
		// Cleared so only this test's rot ticks are counted.
		calls.clear();
		launcher.tick(2);
		assertEquals(List.of("rot 3", "rot 3"), calls);
		CurseManager.get().removeCurse(rot, player.getUUID(), level);
		launcher.tick(1);
		// After removal the next tick adds nothing, so the count stays at 2.
		assertEquals(2, calls.size());
		assertTrue(curse.isRemoved());

		// A tick that throws is reported once and switched off.
		CurseManager.get().createCurse(level, CurseManager.get().getType(ResourceLocation.parse("kubejs:bad")), player.getUUID(), 1);
		launcher.tick(2);
		// Two ticks of a throwing curse leave exactly one error naming kubejs:bad; the filter
		// keeps the duplicate bolt error out of the count.
		assertEquals(1, ConsoleJS.STARTUP.errors.stream().filter(e -> e.contains("kubejs:bad")).count());
	}

	@Test
	void scriptedFamiliarIsWhatEnchantedsBindingMakesOfAParrot() {
		Parrot parrot = EntityType.PARROT.create(level);
		parrot.setPos(20, 64, 20);
		parrot.setOwnerUUID(player.getUUID());
		level.addFreshEntity(parrot);
		// Built directly with power 0; BindFamiliarRite is constructed and started here instead of
		// being cast from JSON, with the owned parrot one block from the circle.
		RiteType type = new RiteType(ResourceLocation.parse("enchanted:bind_familiar"), List.of("enchanted:small_circle"), 0, null);
		new BindFamiliarRite(new Rite.BaseRiteParams(type, level, new BlockPos(19, 64, 19)),
				new Rite.RiteParams(player.getUUID(), null, List.of())).start();
		// The entry's type is the scripted kubejs:p, and the parrot itself is removed.
		assertEquals("kubejs:p", FamiliarSavedData.get(level).getEntry(player.getUUID()).getType().getId().toString());
		assertTrue(parrot.isRemoved());
	}
}
