/*
 * Has a spawned werewolf call doHurtTarget on a joined player and checks whether that player
 * becomes cursed. The bite chance is raised from 0.3 to 1.0 at startup, so every damaging bite
 * that is allowed to curse does. The exceptions checked are hunters, creative players, a werewolf
 * bound to another player, and infection switched off in the config.
 */
package dalvevio.umc.creatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalvevio.umc.creatures.entity.WerewolfEntity;
import dalvevio.umc.creatures.form.CreatureForms;
import dalvevio.umc.creatures.form.CreatureKind;
import dalvevio.umc.creatures.registry.CreaturesEntities;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.neoforged.api.distmarker.Dist;

/** Job 1: a wild werewolf's damaging bite curses a survival player; hunters and creative players are spared. */
class InfectionTest {
	@TempDir
	static Path gameDir;
	static CreaturesGame game;
	/**
	 * The edit includes the comment line and indentation above the key, because the game's config
	 * edit replaces every occurrence of its first text, and a bare 'enabled = true' could match
	 * other sections.
	 */
	static final String INFECTION_ON = "#Creature attacks can curse players\n\t\tenabled = true";
	static final String INFECTION_OFF = "#Creature attacks can curse players\n\t\tenabled = false";

	@BeforeAll
	static void start() throws Exception {
		game = new CreaturesGame(gameDir, Dist.DEDICATED_SERVER, "werewolfBiteChance = 0.3", "werewolfBiteChance = 1.0");
	}

	private static WerewolfEntity wolfBy(ServerPlayer player) {
		// Spawns one block along x from the player, within reach of the bite.
		return game.spawn(CreaturesEntities.WEREWOLF.get(), player.getX() + 1, player.getY(), player.getZ());
	}

	@Test
	void aWerewolfBiteCursesTheVictim() {
		ServerPlayer victim = game.join("Bitten");
		// doHurtTarget returning true and health below 20 show the bite did damage.
		assertTrue(wolfBy(victim).doHurtTarget(victim));
		assertTrue(victim.getHealth() < 20.0F);
		assertEquals(CreatureKind.WEREWOLF, CreatureForms.get(victim).kind());
		assertTrue(CreaturesGame.told(victim, "message.umc.cursed.werewolf"));
	}

	@Test
	void huntersCreativePlayersAndServantsBitesDoNotCurse() {
		ServerPlayer hunter = game.join("Hunter");
		CreatureForms.setHunter(hunter, true);
		wolfBy(hunter).doHurtTarget(hunter);
		assertFalse(CreatureForms.get(hunter).isCursed());

		ServerPlayer creative = game.join("Builder");
		creative.setGameMode(GameType.CREATIVE);
		wolfBy(creative).doHurtTarget(creative);
		assertFalse(CreatureForms.get(creative).isCursed());

		ServerPlayer owner = game.join("Owner");
		WerewolfEntity servant = wolfBy(owner);
		// Binding it to another player makes this werewolf a servant, and its bite on Owner must
		// not curse.
		servant.bindTo(game.join("Master"), 60);
		servant.doHurtTarget(owner);
		assertFalse(CreatureForms.get(owner).isCursed());
	}

	@Test
	void noBiteCursesWhenInfectionIsSwitchedOff() throws Exception {
		// Restored in the finally block so the other tests keep infection on.
		game.config(INFECTION_ON, INFECTION_OFF);
		try {
			ServerPlayer victim = game.join("Lucky");
			wolfBy(victim).doHurtTarget(victim);
			assertFalse(CreatureForms.get(victim).isCursed());
		} finally {
			game.config(INFECTION_OFF, INFECTION_ON);
		}
	}
}
