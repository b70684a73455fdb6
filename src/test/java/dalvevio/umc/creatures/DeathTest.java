/*
 * Kills a transformed werewolf player with a generic kill, respawns it through the player list,
 * then reads the curse from the new player object. By default the kind survives, but the form and
 * its health change don't. With loseCurseOnDeath set, the curse is gone as well.
 */
package dalvevio.umc.creatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalvevio.umc.creatures.form.CreatureForms;
import dalvevio.umc.creatures.form.CreatureKind;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.api.distmarker.Dist;

/** Job 7: death keeps the curse (unless the config says otherwise) and the player comes back untransformed. */
class DeathTest {
	@TempDir
	static Path gameDir;
	static CreaturesGame game;

	@BeforeAll
	static void start() throws Exception {
		game = new CreaturesGame(gameDir, Dist.DEDICATED_SERVER);
	}

	private static ServerPlayer dieTransformed(String name) {
		ServerPlayer player = game.join(name);
		CreatureForms.set(player, CreatureForms.get(player).withKind(CreatureKind.WEREWOLF));
		CreatureForms.transform(player, false);
		// 1000 damage is far beyond the player's health, so the player dies.
		player.hurt(player.damageSources().genericKill(), 1000.0F);
		// respawn returns a new ServerPlayer, and the caller reads the curse from it, not from the
		// old one.
		return game.server.getPlayerList().respawn(player, false);
	}

	@Test
	void deathKeepsTheCurseButNotTheForm() {
		ServerPlayer respawned = dieTransformed("Mortal");
		assertEquals(CreatureKind.WEREWOLF, CreatureForms.get(respawned).kind());
		assertFalse(CreatureForms.get(respawned).transformed());
		// Back at the base 20 health, so the form's attributes did not carry over.
		assertEquals(20.0, respawned.getAttributeValue(Attributes.MAX_HEALTH));
	}

	@Test
	void deathLiftsTheCurseWhenTheConfigSaysSo() throws Exception {
		game.config("loseCurseOnDeath = false", "loseCurseOnDeath = true");
		// The try/finally restores the setting for the other test on this shared game.
		try {
			assertFalse(CreatureForms.get(dieTransformed("Freed")).isCursed());
		} finally {
			game.config("loseCurseOnDeath = true", "loseCurseOnDeath = false");
		}
	}
}
