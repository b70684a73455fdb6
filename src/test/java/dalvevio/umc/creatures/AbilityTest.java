/*
 * Tries the two creature abilities on a shared server game whose clock is set to night. The
 * werewolf's pounce lands, hurts only a nearby zombie servant and then goes on cooldown. The
 * vampire's drain hurts the servant in front and heals by the same amount. The drain is refused
 * when nothing is in view. Each test stands at its own x (0, 100, 200), so its servants stay out
 * of the others' reach.
 */
package dalvevio.umc.creatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalvevio.umc.creatures.entity.UndeadServantEntity;
import dalvevio.umc.creatures.form.CreatureForms;
import dalvevio.umc.creatures.form.CreatureKind;
import dalvevio.umc.creatures.registry.CreaturesEntities;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;

/** Job 5: the werewolf's pounce strikes around its landing; the vampire's drain hurts what it looks at and heals. */
class AbilityTest {
	@TempDir
	static Path gameDir;
	static CreaturesGame game;

	@BeforeAll
	static void start() throws Exception {
		game = new CreaturesGame(gameDir, Dist.DEDICATED_SERVER);
		// 18000 lies between nightfall at 13000 and dawn at 23000, the clock values the full-moon
		// test relies on.
		game.level.setDayTime(18_000);
	}

	/**
	 * Sets the curse kind and then transforms, in that order, at height 64 and the given x.
	 */
	private static ServerPlayer transformed(String name, CreatureKind kind, int x) {
		ServerPlayer player = game.join(name);
		player.setPos(x, 64, 0);
		CreatureForms.set(player, CreatureForms.get(player).withKind(kind));
		CreatureForms.transform(player, false);
		return player;
	}

	private static UndeadServantEntity zombie(double x, double z) {
		return game.spawn(CreaturesEntities.ZOMBIE_SERVANT.get(), x, 64, z);
	}

	@Test
	void thePounceStrikesAroundTheLandingThenWaits() {
		ServerPlayer wolf = transformed("Pouncer", CreatureKind.WEREWOLF, 0);
		UndeadServantEntity near = zombie(1.5, 0);
		UndeadServantEntity far = zombie(20, 0);
		assertTrue(CreatureForms.useAbility(wolf));
		// Three ticks after the pounce the werewolf is still airborne, so the near zombie is
		// untouched; two more ticks and the landing hits it for 6.
		game.tick(3);
		assertEquals(near.getMaxHealth(), near.getHealth()); // still in the air
		game.tick(2);
		assertEquals(near.getMaxHealth() - 6.0F, near.getHealth());
		// The zombie 20 blocks away is outside the strike.
		assertEquals(far.getMaxHealth(), far.getHealth());

		// Used again at once, the ability is refused and the player is sent the cooldown message.
		assertFalse(CreatureForms.useAbility(wolf));
		assertTrue(CreaturesGame.told(wolf, "message.umc.ability.cooldown"));
	}

	@Test
	void theDrainHurtsTheLookedAtAndHealsByTheDamageDealt() {
		ServerPlayer vampire = transformed("Drinker", CreatureKind.VAMPIRE, 100);
		// Starting at 10 health leaves room for the heal to show.
		vampire.setHealth(10.0F);
		UndeadServantEntity ahead = zombie(100, 2); // yaw 0 looks along +z
		UndeadServantEntity behind = zombie(100, -2);
		assertTrue(CreatureForms.useAbility(vampire));
		float dealt = ahead.getMaxHealth() - ahead.getHealth();
		assertTrue(dealt > 0);
		assertEquals(behind.getMaxHealth(), behind.getHealth());
		// Health afterwards must be 10 plus exactly the damage the zombie ahead lost, within float
		// rounding.
		assertEquals(10.0F + dealt, vampire.getHealth(), 1e-4);
	}

	@Test
	void theDrainNeedsATarget() {
		ServerPlayer vampire = transformed("Alone", CreatureKind.VAMPIRE, 200);
		// At x = 200 no servant is in view, so the drain fails and tells the player why.
		assertFalse(CreatureForms.useAbility(vampire));
		assertTrue(CreaturesGame.told(vampire, "message.umc.ability.no_target"));
	}
}
