/*
 * Checks travel to and from the spirit world: the portal block that spirit dust activates for a
 * limited time, the journey rite and the deep dream that send a player for a set time, and rescue
 * from falling into the void there. A visit is recorded in the VISIT attachment, which holds the
 * origin position, the return time and the countdown. The attachment is removed once the player is
 * back. Each test sets [spirit.world], and [spirit.dreams] where needed, before acting, and uses
 * positions far apart from the other tests.
 */
package dalvevio.umc.spirit.world;

import static dalvevio.umc.spirit.SpiritGame.told;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.JsonParser;

import dalvevio.umc.spirit.SpiritGame;
import dalvevio.umc.spirit.block.SpiritPortalBlock;
import dalvevio.umc.spirit.registry.SpiritAttachments;
import dalvevio.umc.spirit.registry.SpiritBlocks;
import dalvevio.umc.spirit.registry.SpiritItems;
import dalvevio.umc.spirit.registry.SpiritWorld;
import dalvevio.umc.spirit.rite.SpiritJourneyFactory;

import net.favouriteless.enchanted.api.circle_magic.RiteFactoryRegistry;
import net.favouriteless.enchanted.common.enchanted.circle_magic.rites.Rite;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;

class SpiritWorldTest {
	@TempDir
	static Path gameDir;
	static SpiritGame game;

	@BeforeAll
	static void boot() {
		game = new SpiritGame(Dist.DEDICATED_SERVER, gameDir);
	}

	/**
	 * Dimension keys are compared with ==, which works because ResourceKey instances are interned.
	 */
	private static boolean inSpirit(ServerPlayer player) {
		return player.level().dimension() == SpiritWorld.LEVEL;
	}

	@Test
	void dustOpensThePortalForItsSecondsAndItLeadsThereAndBack() {
		// The portal stays active for 2 seconds, or 40 ticks, and each activation costs 2 dust. A
		// stack of 1 is refused, and a stack of 5 is left with 3.
		game.config("[spirit.world]", "portal_active_seconds = 2", "portal_dust_cost = 2");
		ServerLevel overworld = game.overworld();
		BlockPos portal = new BlockPos(0, 64, 500);
		overworld.setBlock(portal, SpiritBlocks.SPIRIT_PORTAL.get().defaultBlockState(), 3);
		ServerPlayer player = game.player("Walker");
		BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(portal), Direction.UP, portal, false);

		// Used empty-handed on an inactive portal, the block only tells the player it is inert.
		overworld.getBlockState(portal).useWithoutItem(overworld, player, hit);
		assertTrue(told(player, "message.umc.portal_inert"));
		ItemStack dust = new ItemStack(SpiritItems.SPIRIT_DUST.get(), 1);
		overworld.getBlockState(portal).useItemOn(dust, overworld, player, InteractionHand.MAIN_HAND, hit);
		assertTrue(told(player, "message.umc.portal_needs_dust"));
		dust.setCount(5);
		overworld.getBlockState(portal).useItemOn(dust, overworld, player, InteractionHand.MAIN_HAND, hit);
		assertTrue(overworld.getBlockState(portal).getValue(SpiritPortalBlock.ACTIVE));
		assertEquals(3, dust.getCount());
		game.launcher.tick(40);
		assertFalse(overworld.getBlockState(portal).getValue(SpiritPortalBlock.ACTIVE), "closed after 2 s");

		// Reactivating leaves 1 dust. Standing in the block for one tick then moves the player
		// across.
		overworld.getBlockState(portal).useItemOn(dust, overworld, player, InteractionHand.MAIN_HAND, hit);
		player.moveTo(portal.getX() + 0.5, portal.getY(), portal.getZ() + 0.5);
		game.launcher.tick(1);
		assertTrue(inSpirit(player));
		assertTrue(told(player, "message.umc.entered_spirit_world"));
		// The arrival point holds a return portal on a spirit stone platform, and the visit
		// records the portal the player came through.
		BlockPos arrival = player.blockPosition();
		assertTrue(game.spiritWorld().getBlockState(arrival).is(SpiritBlocks.SPIRIT_PORTAL.get()), "the return gate");
		assertTrue(game.spiritWorld().getBlockState(arrival.below().offset(1, 0, 0)).is(SpiritBlocks.SPIRIT_STONE.get()), "the platform");
		assertEquals(portal, player.getExistingData(SpiritAttachments.VISIT).orElseThrow().originPos());

		// Right after arrival the portal cooldown stops the return gate from firing. Once the
		// cooldown is cleared, the next tick sends the player back to the exact origin block.
		game.launcher.tick(20);
		assertTrue(inSpirit(player), "the portal cooldown holds the player");
		player.setPortalCooldown(0);
		game.launcher.tick(1);
		assertEquals(Level.OVERWORLD, player.level().dimension());
		assertEquals(portal, player.blockPosition());
		assertTrue(told(player, "message.umc.left_spirit_world"));
		assertTrue(player.getExistingData(SpiritAttachments.VISIT).isEmpty());
	}

	@Test
	void theRiteAndADeepDreamSendThePlayerForASetTime() {
		// A 3-second rite is 60 ticks, which matches returnAt being the game time plus 60. A
		// 5-second journey is the 100 ticks the dreamer stays.
		game.config("[spirit.world]", "rite_duration_seconds = 3", "[spirit.dreams]", "nightmare_chance = 0.0",
				"good_dream_chance = 1.0", "journey_chance = 1.0", "journey_seconds = 5");
		ServerPlayer caster = game.player("Caster");
		// The rite is decoded from JSON through the Enchanted rite factory registry using the
		// journey factory's id, then created with a level, a position and the caster's UUID.
		Rite rite = RiteFactoryRegistry.get().decode(JsonParser.parseString("{\"type\": \"" + SpiritJourneyFactory.ID + "\"}"))
				.getOrThrow().create(new Rite.BaseRiteParams(null, game.overworld(), new BlockPos(500, 64, 0)),
						new Rite.RiteParams(caster.getUUID(), null, List.of()));
		rite.start();
		assertTrue(inSpirit(caster));
		assertEquals(game.spiritWorld().getGameTime() + 60, caster.getExistingData(SpiritAttachments.VISIT).orElseThrow().returnAt());
		game.launcher.tick(59);
		assertTrue(inSpirit(caster));
		game.launcher.tick(1);
		assertFalse(inSpirit(caster), "returned when the time ran out");

		ServerPlayer dreamer = game.player("Dreamer");
		// After 100 ticks asleep, with certain good dream and journey chances, the journey is told
		// on waking and the move happens on the next tick.
		dreamer.startSleeping(new BlockPos(-500, 64, 0));
		game.launcher.tick(100);
		dreamer.stopSleepInBed(false, true);
		assertTrue(told(dreamer, "message.umc.dream_journey"));
		game.launcher.tick(1);
		assertTrue(inSpirit(dreamer));
		game.launcher.tick(100);
		assertFalse(inSpirit(dreamer));
	}

	@Test
	void aPlayerFallingIntoTheVoidIsRescued() {
		game.config("[spirit.world]", "void_rescue_height = 4");
		ServerPlayer player = game.player("Faller");
		// The player enters the spirit world and is then dropped to y -20 with 30 blocks of fall.
		// Within 10 ticks they are back above y 60 in the spirit world, with the fall distance
		// cleared.
		assertTrue(SpiritTravel.enter(player, new BlockPos(0, 64, -500), -1));
		player.moveTo(player.getX(), -20, player.getZ());
		player.fallDistance = 30;
		game.launcher.tick(10);
		assertTrue(inSpirit(player));
		assertTrue(player.getY() > 60 && player.fallDistance == 0);
	}
}
