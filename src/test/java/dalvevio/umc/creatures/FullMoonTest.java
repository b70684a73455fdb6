/*
 * Sets the overworld clock by hand and ticks the server to see when a cursed werewolf is forced
 * into form. The moon phase is the day count modulo 8, so days 0, 8 and 16 are full moons and day
 * 3 is not. Within each 24000-tick day, night runs from 13000 to dawn at 23000.
 */
package dalvevio.umc.creatures;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalvevio.umc.creatures.form.CreatureCurse;
import dalvevio.umc.creatures.form.CreatureForms;
import dalvevio.umc.creatures.form.CreatureKind;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;

/** Job 3: a full-moon night in the overworld forces a cursed werewolf into form, once, until dawn. */
class FullMoonTest {
	@TempDir
	static Path gameDir;
	static CreaturesGame game;

	@BeforeAll
	static void start() throws Exception {
		game = new CreaturesGame(gameDir, Dist.DEDICATED_SERVER);
	}

	private static ServerPlayer werewolf(String name) {
		ServerPlayer player = game.join(name);
		CreatureForms.set(player, CreatureForms.get(player).withKind(CreatureKind.WEREWOLF));
		return player;
	}

	private static boolean transformed(ServerPlayer player) {
		return CreatureForms.get(player).transformed();
	}

	@Test
	void theFullMoonForcesTheFormOnceAndDawnEndsIt() {
		ServerPlayer player = werewolf("Moon");
		// Just before 13000 nothing happens, even on a full-moon day.
		game.level.setDayTime(12_900); // day 0 (full moon), still day
		game.tick(20);
		assertFalse(transformed(player));

		game.level.setDayTime(13_000);
		game.tick(20);
		CreatureCurse curse = CreatureForms.get(player);
		// forced marks a form the moon imposed rather than one the player chose.
		assertTrue(curse.transformed() && curse.forced());

		game.tick(100); // past the cooldown, the player goes back to human by choice
		// toggle returns true when it makes the change, here back to human.
		assertTrue(CreatureForms.toggle(player));
		game.tick(40);
		// Forty more ticks of the same night do not force the form again.
		assertFalse(transformed(player)); // once a night

		// 24000 * 8 + 13000 is nightfall on day 8, and 8 mod 8 = 0 is a full moon.
		game.level.setDayTime(24_000 * 8 + 13_000); // the next full moon
		game.tick(20);
		assertTrue(transformed(player));
		game.level.setDayTime(24_000 * 8 + 22_990);
		game.tick(10);
		// At 22990 plus 10 ticks the form is still on, and within the next 20 ticks dawn ends it.
		assertTrue(transformed(player));
		game.tick(20); // dawn at 23000
		assertFalse(transformed(player));
	}

	@Test
	void otherMoonsAndOtherDimensionsDoNotForce() {
		ServerPlayer player = werewolf("Gibbous");
		// Day 3 is phase 3, which is not full.
		game.level.setDayTime(24_000 * 3 + 14_000); // moon phase 3
		game.tick(20);
		assertFalse(transformed(player));

		ServerLevel nether = game.server.createLevel(Level.NETHER);
		// Day 16 is phase 0, a full moon, so only the dimension keeps the form off.
		nether.setDayTime(24_000 * 16 + 14_000);
		player.teleportTo(nether, 0, 64, 0, 0, 0);
		game.tick(20);
		assertFalse(transformed(player));
	}
}
