/*
 * Checks what happens when a player sleeps: nightmares, good dreams with their rewards, and how
 * dream catchers and woven dream looms nearby change the outcome. Each test sets the
 * [spirit.dreams] odds to 0.0 or 1.0 so the result is fixed. It then puts a player to sleep for a
 * number of ticks and wakes them. The static beds counter is shared: bed() increments it and
 * places the next bed 1000 blocks further along x, and sleepAt names its player from the counter's
 * current value.
 */
package dalvevio.umc.spirit.dream;

import static dalvevio.umc.spirit.SpiritGame.told;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalvevio.umc.spirit.SpiritGame;
import dalvevio.umc.spirit.block.DreamLoomBlock;
import dalvevio.umc.spirit.entity.Nightmare;
import dalvevio.umc.spirit.registry.SpiritBlocks;
import dalvevio.umc.spirit.registry.SpiritEffects;
import dalvevio.umc.spirit.registry.SpiritItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;

class DreamEventsTest {
	@TempDir
	static Path gameDir;
	static SpiritGame game;
	/**
	 * Counts the beds handed out so far. It is never reset, so bed positions stay apart across
	 * tests in the class.
	 */
	static int beds;

	@BeforeAll
	static void boot() {
		game = new SpiritGame(Dist.DEDICATED_SERVER, gameDir);
	}

	/** Each sleeper gets a bed of their own, far from the others' dream catchers and looms. */
	private static ServerPlayer sleepAt(BlockPos bed, int ticks) {
		ServerPlayer player = game.player("Sleeper" + beds);
		// Ticks is how long the player stays asleep before waking. In these tests 100 ticks counts
		// as a full sleep, while 60 and 5 do not.
		player.startSleeping(bed);
		game.launcher.tick(ticks);
		player.stopSleepInBed(false, true);
		return player;
	}

	private static BlockPos bed() {
		// Pre-increment, so the first bed is at x 1000, the next at 2000, and so on.
		return new BlockPos(1000 * ++beds, 64, 0);
	}

	@Test
	void aNightmareFollowsTheSleeperOut() {
		// A 30-second lifetime gives nightmares of 600 ticks. Chance 1.0 and count 2 make exactly
		// two of them spawn.
		game.config("[spirit.world]", "nightmare_lifetime_seconds = 30", "[spirit.dreams]", "nightmare_chance = 1.0", "nightmare_count = 2");
		BlockPos bed = bed();
		ServerPlayer player = sleepAt(bed, 100);

		assertTrue(told(player, "message.umc.nightmare"));
		assertTrue(player.hasEffect(SpiritEffects.NIGHTMARE));
		// Only nightmares within 8 blocks of this bed count (a squared distance under 64), which
		// leaves out those spawned at other tests' beds.
		List<Nightmare> nightmares = game.overworld().getAllEntities().stream()
				.filter(Nightmare.class::isInstance).map(Nightmare.class::cast).filter(n -> n.blockPosition().distSqr(bed) < 64).toList();
		assertEquals(2, nightmares.size());
		assertTrue(nightmares.stream().allMatch(n -> n.getTarget() == player && n.getLifetime() == 600));
	}

	@Test
	void aGoodDreamGivesRestExperienceAndAReward() {
		// Each reward entry is an item id and two numbers separated by semicolons. The unknown
		// item and the dream_thread entry with 0 are skipped, so only spirit_dust can be drawn,
		// and it is given 2 at a time.
		game.config("[spirit.dreams]", "nightmare_chance = 0.0", "good_dream_chance = 1.0", "journey_chance = 0.0",
				"good_dream_rewards = [\"nope:nothing;1;50\", \"umc:dream_thread;0;50\", \"umc:spirit_dust;2;1\"]");
		BlockPos bed = bed();
		ServerPlayer player = sleepAt(bed, 100);

		assertTrue(told(player, "message.umc.good_dream"));
		assertTrue(player.hasEffect(SpiritEffects.RESTFUL_DREAM));
		// A good dream also grants 20 experience points.
		assertEquals(20, player.totalExperience);
		assertEquals(2, player.getInventory().countItem(SpiritItems.SPIRIT_DUST.get()), "only the valid entry can be drawn");

		// Same player, same bed, but only 5 ticks asleep, which is too short to count, so
		// experience stays at 20.
		player.startSleeping(bed);
		game.launcher.tick(5);
		player.stopSleepInBed(false, true);
		assertEquals(20, player.totalExperience, "a nap is no night's sleep");
	}

	@Test
	void nothingWithoutAFullSleepOrAtZeroOdds() {
		game.config("[spirit.dreams]", "nightmare_chance = 1.0");
		// 60 ticks is too short, so even a certain nightmare produces no message.
		assertTrue(sleepAt(bed(), 60).messages().isEmpty(), "woken too early");
		game.config("[spirit.dreams]", "nightmare_chance = 0.0", "good_dream_chance = 0.0");
		assertTrue(sleepAt(bed(), 100).messages().isEmpty());
	}

	@Test
	void dreamCatchersInReachChangeTheOdds() {
		// Scan radius 3 leaves the catcher at z +4 out of reach. The one at (+3, +1, -3) is in
		// reach although it is about 4.4 blocks away, so reach is measured per axis. In reach, the
		// multiplier of 0 removes the nightmare and the bonus of 1.0 makes a good dream certain.
		game.config("[spirit.dreams]", "nightmare_chance = 1.0", "catcher_nightmare_multiplier = 0.0", "good_dream_chance = 0.0",
				"catcher_good_dream_bonus = 1.0", "journey_chance = 0.0", "scan_radius = 3");
		BlockPos bed = bed();
		game.overworld().setBlock(bed.offset(0, 0, 4), SpiritBlocks.DREAM_CATCHER.get().defaultBlockState(), 3);
		assertTrue(told(sleepAt(bed, 100), "message.umc.nightmare"), "a catcher out of reach does not count");

		game.overworld().setBlock(bed.offset(3, 1, -3), SpiritBlocks.DREAM_CATCHER.get().defaultBlockState(), 3);
		ServerPlayer player = sleepAt(bed, 100);
		assertFalse(told(player, "message.umc.nightmare"));
		assertTrue(told(player, "message.umc.good_dream"));
	}

	@Test
	void aWovenLoomMakesItAGoodDreamAndSpendsAThread() {
		// With the loom's bonus of 1.0, a good dream is certain and no nightmare is told, even
		// though nightmare_chance is 1.0.
		game.config("[spirit.dreams]", "nightmare_chance = 1.0", "good_dream_chance = 0.0", "loom_good_dream_bonus = 1.0", "journey_chance = 0.0");
		BlockPos bed = bed(), loom = bed.offset(2, 0, 0);
		game.overworld().setBlock(loom, SpiritBlocks.DREAM_LOOM.get().defaultBlockState(), 3);
		ServerPlayer weaver = game.player("Weaver");
		ItemStack thread = new ItemStack(SpiritItems.DREAM_THREAD.get(), 5);
		// Four uses fill the loom to MAX_THREADS and spend 3 of the 5 threads. The last use only
		// reports that the loom is full. Sleeping then takes the loom down to 2.
		for (int i = 0; i < 4; i++) {
			game.overworld().getBlockState(loom).useItemOn(thread, game.overworld(), weaver, InteractionHand.MAIN_HAND,
					new BlockHitResult(Vec3.atCenterOf(loom), Direction.UP, loom, false));
		}
		assertEquals(DreamLoomBlock.MAX_THREADS, game.overworld().getBlockState(loom).getValue(DreamLoomBlock.THREADS));
		assertEquals(2, thread.getCount());
		assertTrue(told(weaver, "message.umc.loom_threads") && told(weaver, "message.umc.loom_full"));

		ServerPlayer player = sleepAt(bed, 100);
		assertTrue(told(player, "message.umc.good_dream"));
		assertFalse(told(player, "message.umc.nightmare"));
		assertEquals(2, game.overworld().getBlockState(loom).getValue(DreamLoomBlock.THREADS));
	}
}
