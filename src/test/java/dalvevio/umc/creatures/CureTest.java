/*
 * Checks the ways a curse is lifted on a shared server game. One is drinking the Purifying Tonic,
 * which needs the tonic enabled and a cursed drinker. The other is casting the cleanse rite at the
 * caster's feet. Each test joins its own player and curses it by setting a kind and transforming.
 * Results are read from the curse state, maximum health, the message keys the player was shown and
 * the inventory.
 */
package dalvevio.umc.creatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalvevio.umc.creatures.form.CreatureForms;
import dalvevio.umc.creatures.form.CreatureKind;
import dalvevio.umc.creatures.registry.CreaturesItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;

/** Job 6: the Purifying Tonic and the cleanse rite lift a curse; the uncursed are told so. */
class CureTest {
	@TempDir
	static Path gameDir;
	static CreaturesGame game;

	@BeforeAll
	static void start() throws Exception {
		game = new CreaturesGame(gameDir, Dist.DEDICATED_SERVER);
	}

	private static ServerPlayer cursed(String name, CreatureKind kind) {
		ServerPlayer player = game.join(name);
		CreatureForms.set(player, CreatureForms.get(player).withKind(kind));
		CreatureForms.transform(player, false);
		return player;
	}

	private static InteractionResult drink(ServerPlayer player) {
		// A stack of two shows exactly one tonic used: one left, plus one glass bottle.
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CreaturesItems.PURIFYING_TONIC.get(), 2));
		// Starts using the item and keeps the interaction result, so the disabled case can check
		// for FAIL.
		InteractionResult result = player.getMainHandItem().use(game.level, player, InteractionHand.MAIN_HAND).getResult();
		// 32 ticks lets the drink finish, since drinking completes over time rather than on use.
		game.tick(32);
		return result;
	}

	@Test
	void theTonicCuresAndLeavesTheBottle() {
		ServerPlayer player = cursed("Patient", CreatureKind.WEREWOLF);
		drink(player);
		assertFalse(CreatureForms.get(player).isCursed());
		// Maximum health is back to the player's base 20.
		assertEquals(20.0, player.getAttributeValue(Attributes.MAX_HEALTH));
		assertTrue(CreaturesGame.told(player, "message.umc.cured.werewolf"));
		assertEquals(1, player.getInventory().countItem(Items.GLASS_BOTTLE));
		assertEquals(1, player.getInventory().countItem(CreaturesItems.PURIFYING_TONIC.get()), "one drink, one tonic");
	}

	@Test
	void theUncursedKeepTheirTonic() {
		ServerPlayer player = game.join("Healthy");
		drink(player);
		assertTrue(CreaturesGame.told(player, "message.umc.tonic.not_cursed"));
		// Both tonics remain, so nothing was drunk.
		assertEquals(2, player.getInventory().countItem(CreaturesItems.PURIFYING_TONIC.get()));
	}

	@Test
	void aTonicSwitchedOffDoesNothing() throws Exception {
		game.config("tonic = true", "tonic = false");
		// The finally block turns the tonic back on even if an assert fails, because the game is
		// shared.
		try {
			ServerPlayer player = cursed("Unlucky", CreatureKind.VAMPIRE);
			assertEquals(InteractionResult.FAIL, drink(player));
			assertTrue(CreaturesGame.told(player, "message.umc.tonic.disabled"));
			assertTrue(CreatureForms.get(player).isCursed());
		} finally {
			game.config("tonic = false", "tonic = true");
		}
	}

	@Test
	void theCleanseRiteCuresTheCaster() {
		ServerPlayer player = cursed("Penitent", CreatureKind.VAMPIRE);
		// A cure_curse rite is cast with no consumed items.
		game.cast("{\"type\": \"enchanted:cure_curse\"}", player);
		assertFalse(CreatureForms.get(player).isCursed());

		// Casting again on the now uncursed caster tells them so instead of curing.
		game.cast("{\"type\": \"enchanted:cure_curse\"}", player);
		assertTrue(CreaturesGame.told(player, "message.umc.creatures.rite.not_cursed"));
	}
}
