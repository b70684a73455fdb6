/*
 * Checks the coven rules through three routes: the /umc coven command, the coven altar block, and
 * the bond effect and altar power given while members stand together. One dedicated-server game is
 * shared by the class. Each test writes its own [spirit.covens] config, creates its own named
 * players, and reads coven state from the CovenData stored on the server. Outcomes are read from
 * the command's return value, 1 when it succeeds and 0 when it is refused, and from the message
 * keys each player was told.
 */
package dalvevio.umc.spirit.coven;

import static dalvevio.umc.spirit.SpiritGame.told;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalvevio.umc.spirit.SpiritGame;
import dalvevio.umc.spirit.block.entity.CovenAltarBlockEntity;
import dalvevio.umc.spirit.registry.SpiritBlocks;
import dalvevio.umc.spirit.registry.SpiritEffects;
import dalvevio.umc.spirit.registry.SpiritItems;

import net.favouriteless.enchanted.common.blocks.entity.AltarBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;

class CovenTest {
	@TempDir
	static Path gameDir;
	static SpiritGame game;

	@BeforeAll
	static void boot() {
		game = new SpiritGame(Dist.DEDICATED_SERVER, gameDir);
	}

	/**
	 * Adds the /umc coven prefix and returns the command result, which these tests expect to be 1
	 * or 0.
	 */
	private static int run(ServerPlayer player, String command) {
		return game.launcher.runCommand(player, "/umc coven " + command);
	}

	private static CovenData data() {
		return CovenData.get(game.launcher.server());
	}

	@Test
	void theCovenCommandRunsTheCovenRules() {
		// With name_max_length 10, Eleven Char (11 characters) is refused with bad_name. The
		// two-letter ab is refused as well.
		game.config("[spirit.covens]", "max_members = 3", "name_max_length = 10");
		ServerPlayer alice = game.player("Alice"), bob = game.player("Bob"), carol = game.player("Carol"), dave = game.player("Dave");

		assertEquals(0, run(alice, "create ab"));
		assertEquals(0, run(alice, "create Eleven Char"));
		assertTrue(told(alice, "message.umc.coven.bad_name"));
		assertEquals(1, run(alice, "create Moon"));
		assertTrue(told(alice, "message.umc.coven.created"));
		// Alice already leads Moon, so creating a second coven is refused.
		assertEquals(0, run(alice, "create Sun"), "one coven each");
		assertTrue(told(alice, "message.umc.coven.already_member"));

		assertEquals(0, run(bob, "join Moon"), "not invited");
		assertEquals(1, run(alice, "invite Bob"));
		assertTrue(told(bob, "message.umc.coven.invite_received"));
		// Joining with moon in lower case still finds Moon, so coven names match regardless of
		// case.
		assertEquals(1, run(bob, "join moon"));
		assertTrue(told(alice, "message.umc.coven.joined"));

		assertEquals(0, run(bob, "invite Carol"), "leader only");
		assertEquals(0, run(bob, "kick Alice"));
		assertEquals(0, run(bob, "disband"));
		assertTrue(told(bob, "message.umc.coven.not_leader"));

		run(alice, "invite Carol");
		run(alice, "invite Dave");
		assertEquals(1, run(carol, "join Moon"));
		// The limit of 3 counts the leader. Alice, Bob and Carol fill the coven, so Dave's
		// invitation is not enough.
		assertEquals(0, run(dave, "join Moon"), "the coven is full at 3");
		assertTrue(told(dave, "message.umc.coven.full"));

		assertEquals(1, run(alice, "kick Carol"));
		assertTrue(told(carol, "message.umc.coven.kicked"));
		// Info still returns 1 for a player with no coven; it only tells them they are not a
		// member.
		assertEquals(1, run(carol, "info"));
		assertTrue(told(carol, "message.umc.coven.not_member"));
		run(bob, "info");
		// The title is the second-to-last message, so info sends at least one line after it. Its
		// arguments are the name and the member count, which is 2 after Carol's kick.
		MutableComponent title = (MutableComponent) bob.messages().get(bob.messages().size() - 2);
		assertEquals("message.umc.coven.info_title", title.getKey());
		assertEquals("Moon", title.getArgs()[0]);
		assertEquals(2, title.getArgs()[1]);

		assertEquals(1, run(bob, "leave"));
		assertTrue(told(bob, "message.umc.coven.left"));
		assertEquals(1, run(alice, "disband"));
		assertTrue(told(alice, "message.umc.coven.disbanded"));
		assertTrue(data().byName("Moon").isEmpty());
	}

	@Test
	void theAltarFoundsOrBindsACovenAndLetsTheInvitedJoin() {
		// Founding at the altar costs 3 spirit dust. Erin later holds 5, so 2 are left.
		game.config("[spirit.covens]", "found_cost_item = \"umc:spirit_dust\"", "found_cost_count = 3");
		BlockPos pos = new BlockPos(0, 64, 700);
		game.overworld().setBlock(pos, SpiritBlocks.COVEN_ALTAR.get().defaultBlockState(), 3);
		BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
		ServerPlayer erin = game.player("Erin"), finn = game.player("Finn");

		// An empty-handed use by a player who has no coven and too little dust only tells them the
		// item that is needed.
		game.overworld().getBlockState(pos).useWithoutItem(game.overworld(), erin, hit);
		assertTrue(told(erin, "message.umc.coven.needs_item"));
		erin.getInventory().add(new ItemStack(SpiritItems.SPIRIT_DUST.get(), 5));
		game.overworld().getBlockState(pos).useWithoutItem(game.overworld(), erin, hit);
		// The founded coven is named Coven of followed by the player's name, and the altar's block
		// entity is bound to the coven's id.
		Coven coven = data().ofPlayer(erin.getUUID()).orElseThrow();
		assertEquals("Coven of Erin", coven.name());
		assertEquals(coven.id(), ((CovenAltarBlockEntity) game.overworld().getBlockEntity(pos)).covenId());
		assertEquals(2, erin.getInventory().countItem(SpiritItems.SPIRIT_DUST.get()));

		game.overworld().getBlockState(pos).useWithoutItem(game.overworld(), finn, hit);
		assertTrue(told(finn, "message.umc.coven.not_invited"));
		// The invite goes through CovenService directly instead of the command. Finn's next use of
		// the altar then joins him to the coven.
		CovenService.invite(erin, finn);
		game.overworld().getBlockState(pos).useWithoutItem(game.overworld(), finn, hit);
		assertTrue(coven.isMember(finn.getUUID()));
	}

	@Test
	void membersTogetherBondAndPowerNearbyAltars() {
		// Gale, Hugo and Ivy stand within 12 blocks of each other. The altar at z 1205 is 5, about
		// 5.8 and 2 blocks from them, all inside the power radius of 16.
		game.config("[spirit.covens]", "bond_min_members = 2", "bond_max_amplifier = 2", "bond_radius = 12",
				"power_bonus_per_member = 10.0", "power_bonus_radius = 16");
		ServerPlayer gale = game.player("Gale"), hugo = game.player("Hugo"), ivy = game.player("Ivy");
		CovenService.create(gale, "Stars");
		Coven coven = data().byName("Stars").orElseThrow();
		for (ServerPlayer member : new ServerPlayer[] {hugo, ivy}) {
			data().invite(coven, member.getUUID());
			CovenService.joinCoven(member, data(), coven, false);
		}
		gale.moveTo(0, 64, 1200);
		hugo.moveTo(3, 64, 1200);
		ivy.moveTo(0, 64, 1203);
		BlockPos altarPos = new BlockPos(0, 64, 1205);
		// A plain altar entity is placed with a capacity of 25, so the 30 power from three members
		// at 10 each shows the cap.
		AltarBlockEntity altar = new AltarBlockEntity(altarPos, Blocks.STONE.defaultBlockState());
		altar.getPowerData().setCapacity(25.0);
		game.overworld().setBlockEntity(altar);

		// Bond and power are applied during ticking, so 20 ticks run before they are checked.
		game.launcher.tick(20);
		assertEquals(1, gale.getEffect(SpiritEffects.COVEN_BOND).getAmplifier(), "three together: min 2, so amplifier 1");
		assertEquals(25.0, altar.getCurrentPower(), "30 from three members, capped at the capacity");

		// Ivy moves 100 blocks away, and the effects are cleared by hand so the next pass is seen
		// on its own. That leaves Gale and Hugo as a pair at amplifier 0, and Ivy alone with no
		// bond.
		ivy.moveTo(0, 64, 1300);
		gale.removeEffect(SpiritEffects.COVEN_BOND);
		ivy.removeEffect(SpiritEffects.COVEN_BOND);
		game.launcher.tick(20);
		assertEquals(0, gale.getEffect(SpiritEffects.COVEN_BOND).getAmplifier());
		assertFalse(ivy.hasEffect(SpiritEffects.COVEN_BOND), "alone, no bond");
	}
}
