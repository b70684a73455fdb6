/*
 * Checks the nightmare entity's config-driven behaviour: its registered attributes, health and
 * attack damage from [spirit.world], the curse its hit applies, removal when its lifetime runs
 * out, and whether natural spawns in the spirit world are allowed. One dedicated-server game is
 * shared by the class. Each check writes the config it needs before creating the entity or testing
 * the spawn rules.
 */
package dalvevio.umc.spirit.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalvevio.umc.spirit.SpiritGame;
import dalvevio.umc.spirit.registry.SpiritEffects;
import dalvevio.umc.spirit.registry.SpiritEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.api.distmarker.Dist;

class NightmareTest {
	@TempDir
	static Path gameDir;
	static SpiritGame game;

	@BeforeAll
	static void boot() {
		game = new SpiritGame(Dist.DEDICATED_SERVER, gameDir);
	}

	@Test
	void itsAttributesAreRegisteredAndItsConfigApplies() {
		assertTrue(DefaultAttributes.hasSupplier(SpiritEntities.NIGHTMARE.get()));
		// Curse seconds of 8 become a 160-tick effect. Health and damage come from this config
		// when the entity is created afterwards.
		game.config("[spirit.world]", "nightmare_health = 30.0", "nightmare_damage = 4.0", "nightmare_curse_seconds = 8",
				"nightmare_lifetime_seconds = 1");
		Nightmare nightmare = SpiritEntities.NIGHTMARE.get().create(game.overworld());
		assertEquals(30.0F, nightmare.getHealth());
		assertEquals(4.0, nightmare.getAttributeValue(Attributes.ATTACK_DAMAGE));

		ServerPlayer victim = game.player("Victim");
		assertTrue(nightmare.doHurtTarget(victim));
		assertEquals(160, victim.getEffect(SpiritEffects.NIGHTMARE).getDuration(), "cursed on hit");

		// With a lifetime of 20 ticks, the nightmare is still there after 19 ticks and removed on
		// the 20th.
		nightmare.setLifetime(20);
		game.overworld().addFreshEntity(nightmare);
		game.launcher.tick(19);
		assertFalse(nightmare.isRemoved());
		game.launcher.tick(1);
		assertTrue(nightmare.isRemoved(), "gone when its lifetime ran out");
	}

	@Test
	void itSpawnsNaturallyOnlyWhenTheConfigAllows() {
		BlockPos pos = new BlockPos(0, 64, 0);
		game.config("[spirit.world]", "nightmare_spawns_enabled = true");
		// The spawn rules read the config on every check, so the same position goes from allowed
		// to refused.
		assertTrue(SpawnPlacements.checkSpawnRules(SpiritEntities.NIGHTMARE.get(), game.spiritWorld(), MobSpawnType.NATURAL, pos, game.spiritWorld().random));
		game.config("[spirit.world]", "nightmare_spawns_enabled = false");
		assertFalse(SpawnPlacements.checkSpawnRules(SpiritEntities.NIGHTMARE.get(), game.spiritWorld(), MobSpawnType.NATURAL, pos, game.spiritWorld().random));
	}
}
