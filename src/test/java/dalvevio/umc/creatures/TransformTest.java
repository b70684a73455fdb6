/*
 * Covers the ways a cursed player switches into and out of creature form: the charm items, the
 * TransformPayload sent from a client, and the /umc form command. cursed sets only the kind on the
 * player's form data, so each test starts from a cursed player who has not yet transformed.
 * Assertions read back both the form data and the attribute values the form applies, which go back
 * to the player's defaults when the form is left.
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
import dalvevio.umc.creatures.network.TransformPayload;
import dalvevio.umc.creatures.registry.CreaturesItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.network.PacketDistributor;

/** Job 2: the charms, the G key's payload and /umc form toggle the form; the bonuses follow it; the cooldown holds. */
class TransformTest {
	@TempDir
	static Path gameDir;
	static CreaturesGame game;
	/**
	 * Handing these two config texts to game.config in one order switches vampirism off, and in
	 * the other order back on.
	 */
	static final String VAMPIRE_ON = "#Enables vampirism and the vampire form\n\t\tenabled = true";
	static final String VAMPIRE_OFF = "#Enables vampirism and the vampire form\n\t\tenabled = false";

	@BeforeAll
	static void start() throws Exception {
		game = new CreaturesGame(gameDir, Dist.DEDICATED_SERVER);
	}

	private static ServerPlayer cursed(String name, CreatureKind kind) {
		ServerPlayer player = game.join(name);
		CreatureForms.set(player, CreatureForms.get(player).withKind(kind));
		return player;
	}

	private static InteractionResult use(ServerPlayer player, ItemStack stack) {
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		// Returns the use result alone, so tests can tell CONSUME from FAIL.
		return stack.use(game.level, player, InteractionHand.MAIN_HAND).getResult();
	}

	@Test
	void theLunarTalismanTogglesTheBonusesWithACooldown() {
		ServerPlayer player = cursed("Luna", CreatureKind.WEREWOLF);
		ItemStack talisman = new ItemStack(CreaturesItems.LUNAR_TALISMAN.get());
		// Transforming gives 30 max health (20 plus 10), 5 attack (1 plus 4) and 0.125 speed
		// against the player's base 0.1.
		assertEquals(InteractionResult.CONSUME, use(player, talisman));
		assertTrue(CreatureForms.get(player).transformed());
		assertEquals(30.0, player.getAttributeValue(Attributes.MAX_HEALTH));
		assertEquals(5.0, player.getAttributeValue(Attributes.ATTACK_DAMAGE));
		assertEquals(0.125, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);

		// 99 ticks after the first use the cooldown still holds: the use fails with a message and
		// the form stays on.
		game.tick(99);
		assertEquals(InteractionResult.FAIL, use(player, talisman));
		assertTrue(CreaturesGame.told(player, "message.umc.transform.cooldown"));
		assertTrue(CreatureForms.get(player).transformed());

		// One more tick makes 100, and the next use switches the form off and restores 20 health
		// and 1 attack.
		game.tick(1);
		use(player, talisman);
		assertFalse(CreatureForms.get(player).transformed());
		assertEquals(20.0, player.getAttributeValue(Attributes.MAX_HEALTH));
		assertEquals(1.0, player.getAttributeValue(Attributes.ATTACK_DAMAGE));
	}

	@Test
	void aCharmAnswersOnlyToItsCurse() {
		ServerPlayer vampire = cursed("Vlad", CreatureKind.VAMPIRE);
		// A lunar talisman does nothing for a vampire; the blood sigil is the vampire's charm and
		// gives 24 max health.
		assertEquals(InteractionResult.FAIL, use(vampire, new ItemStack(CreaturesItems.LUNAR_TALISMAN.get())));
		assertTrue(CreaturesGame.told(vampire, "message.umc.charm.wrong_curse"));
		use(vampire, new ItemStack(CreaturesItems.BLOOD_SIGIL.get()));
		assertTrue(CreatureForms.get(vampire).isTransformed(CreatureKind.VAMPIRE));
		assertEquals(24.0, vampire.getAttributeValue(Attributes.MAX_HEALTH));
	}

	@Test
	void theTransformPayloadTogglesTheSendersForm() {
		ServerPlayer player = cursed("Keys", CreatureKind.WEREWOLF);
		// joinClient connects a client for this player so sendToServer has a sender, and the
		// payload toggles that player's form.
		game.launcher.joinClient(player);
		PacketDistributor.sendToServer(new TransformPayload());
		assertTrue(CreatureForms.get(player).transformed());
	}

	@Test
	void theFormCommandSetsWhatAPlayerIs() {
		ServerPlayer admin = game.join("Admin");
		ServerPlayer target = game.join("Target");
		// runCommand returns the command's result, 1 on success and 0 on refusal; the command runs
		// with or without a leading slash, as the later calls show.
		assertEquals(1, game.launcher.runCommand(admin, "/umc form Target werewolf"));
		assertTrue(CreatureForms.get(target).isTransformed(CreatureKind.WEREWOLF));
		assertEquals(30.0, target.getAttributeValue(Attributes.MAX_HEALTH));
		assertTrue(CreaturesGame.told(admin, "commands.umc.form.success"));

		// Making the target a hunter lifts the curse and resets max health to 20; setting human
		// then clears the hunter flag as well.
		game.launcher.runCommand(admin, "umc form Target hunter");
		assertFalse(CreatureForms.get(target).isCursed());
		assertEquals(20.0, target.getAttributeValue(Attributes.MAX_HEALTH));
		assertTrue(CreatureForms.isHunter(target));
		assertTrue(CreaturesGame.told(target, "message.umc.hunter.become"));

		game.launcher.runCommand(admin, "umc form Target human");
		assertFalse(CreatureForms.isHunter(target));

		// At permission level 0 the target may not run the command even on themselves, and their
		// form is left alone.
		target.setPermissionLevel(0);
		assertEquals(0, game.launcher.runCommand(target, "umc form Target vampire"));
		assertFalse(CreatureForms.get(target).isCursed());
	}

	@Test
	void aFormSwitchedOffInTheConfigIsRefused() throws Exception {
		game.config(VAMPIRE_ON, VAMPIRE_OFF);
		// The finally block turns vampirism back on, so the class's other tests, which share this
		// game, still see it enabled.
		try {
			ServerPlayer admin = game.join("Op");
			assertEquals(0, game.launcher.runCommand(admin, "umc form Op vampire"));
			assertTrue(CreaturesGame.told(admin, "commands.umc.form.disabled"));
			assertFalse(CreatureForms.get(admin).isCursed());
		} finally {
			game.config(VAMPIRE_OFF, VAMPIRE_ON);
		}
	}
}
