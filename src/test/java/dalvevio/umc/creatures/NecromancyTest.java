/*
 * Exercises the servant-summoning items against one shared dedicated-server game started once for
 * the class, with servantLifetimeSeconds rewritten from 600 to 30 so servants expire within a
 * test. Each test makes its own player through necromancer, placed at its own x (0, 100, 200,
 * 300), so the 32-block owner search in servants finds only that test's mobs. use drives an item's
 * right-click directly on the server, and game.tick advances the world at 20 ticks per second, so
 * each assertion sees the state after the steps before it.
 */
package dalvevio.umc.creatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalvevio.umc.creatures.entity.ImpEntity;
import dalvevio.umc.creatures.entity.ServantSpawner;
import dalvevio.umc.creatures.entity.SummonableMob;
import dalvevio.umc.creatures.registry.CreaturesEntities;
import dalvevio.umc.creatures.registry.CreaturesItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;

/** Job 10: the horn, the Demonomicon and the scepter; servants serve their owner, never hurt them, and fade. */
class NecromancyTest {
	@TempDir
	static Path gameDir;
	static CreaturesGame game;

	@BeforeAll
	static void start() throws Exception {
		// The 30-second lifetime set here is what the 20 * 30 tick wait in the scepter test relies
		// on.
		game = new CreaturesGame(gameDir, Dist.DEDICATED_SERVER, "servantLifetimeSeconds = 600", "servantLifetimeSeconds = 30");
	}

	/**
	 * Joins a fresh player at y 64, puts held in the main hand and adds each extra stack to the
	 * inventory; with no extra stacks the inventory stays as join left it.
	 */
	private static ServerPlayer necromancer(String name, int x, ItemStack held, ItemStack... inventory) {
		ServerPlayer player = game.join(name);
		player.setPos(x, 64, 0);
		player.setItemInHand(InteractionHand.MAIN_HAND, held);
		for (ItemStack stack : inventory) player.getInventory().add(stack);
		return player;
	}

	private static void use(ServerPlayer player) {
		// Calls the stack's use as a right-click in the air would, with no block or entity target,
		// so the effect comes from the item's own use logic.
		player.getMainHandItem().use(game.level, player, InteractionHand.MAIN_HAND);
	}

	private static List<SummonableMob> servants(ServerPlayer owner) {
		// Only servants owned by owner within 32 blocks are listed; mobs owned by other players in
		// the same level are left out.
		return ServantSpawner.owned(game.level, owner, 32);
	}

	@Test
	void theHornRaisesTwoServantsForOneGraveDust() {
		ServerPlayer player = necromancer("Hornblower", 0, new ItemStack(CreaturesItems.SUMMONING_HORN.get()),
				new ItemStack(CreaturesItems.GRAVE_DUST.get(), 1));
		use(player);
		// The count is taken after 30 ticks, a second and a half of game time.
		game.tick(30);
		assertEquals(2, servants(player).size());
		assertEquals(0, player.getInventory().countItem(CreaturesItems.GRAVE_DUST.get()));

		// A minute passes, twice the 30-second lifetime, before the horn is blown again with an
		// empty inventory.
		game.tick(20 * 60);
		use(player); // no dust left
		assertTrue(CreaturesGame.told(player, "message.umc.horn.no_dust"));
	}

	@Test
	void theDemonomiconBindsAnImpForBloodAndAHorn() {
		ServerPlayer player = necromancer("Demonologist", 100, new ItemStack(CreaturesItems.DEMONOMICON.get()),
				new ItemStack(CreaturesItems.IMP_HORN.get(), 1));
		use(player);
		List<SummonableMob> imps = servants(player);
		assertEquals(1, imps.size());
		assertTrue(imps.getFirst() instanceof ImpEntity);
		// From a new player's 20 health, binding the imp costs 6, leaving 14, and the single imp
		// horn is used up.
		assertEquals(14.0F, player.getHealth());
		assertEquals(0, player.getInventory().countItem(CreaturesItems.IMP_HORN.get()));
	}

	@Test
	void theScepterCommandsAndServantsSpareTheirOwnerThenFade() {
		ServerPlayer player = necromancer("Commander", 200, new ItemStack(CreaturesItems.NECROMANCER_SCEPTER.get()));
		// Summons two skeleton servants within radius 2.0 of the player, owned by the player, with
		// no item cost.
		ServantSpawner.summonMany(game.level, CreaturesEntities.SKELETON_SERVANT.get(), player.position(), 2.0, player, 2);
		SummonableMob servant = servants(player).getFirst();
		assertFalse(servant.canAttack(player));
		assertTrue(servant.isAlliedTo(player));

		// The scepter on one's own servant makes it stay; on a foreign mob it sets every servant
		// to target that mob and clears their stay orders, as the stream check shows.
		player.getMainHandItem().interactLivingEntity(player, servant, InteractionHand.MAIN_HAND);
		assertTrue(servant.isStaying());
		Monster enemy = game.spawn(CreaturesEntities.VAMPIRE.get(), 205, 64, 0);
		player.getMainHandItem().interactLivingEntity(player, enemy, InteractionHand.MAIN_HAND);
		assertTrue(servants(player).stream().allMatch(mob -> mob.getTarget() == enemy && !mob.isStaying()));

		// Moved 20 blocks away so recall has a distance to close: afterwards the servant must be
		// within 4 blocks (squared distance under 16) and have no target.
		servant.teleportTo(220, 64, 0);
		use(player); // recall
		assertTrue(servant.distanceToSqr(player) < 16);
		assertSame(null, servant.getTarget());

		game.tick(20 * 30);
		assertTrue(servants(player).isEmpty());
	}

	@Test
	void shiftUsingTheScepterDismissesTheServants() {
		ServerPlayer player = necromancer("Dismisser", 300, new ItemStack(CreaturesItems.NECROMANCER_SCEPTER.get()));
		ServantSpawner.summonMany(game.level, CreaturesEntities.ZOMBIE_SERVANT.get(), player.position(), 2.0, player, 3);
		// Holding shift turns the same use from a recall into a dismissal of every servant.
		player.setShiftKeyDown(true);
		use(player);
		assertTrue(servants(player).isEmpty());
		assertTrue(CreaturesGame.told(player, "message.umc.scepter.dismiss"));
	}
}
