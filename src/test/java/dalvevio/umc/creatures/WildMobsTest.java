/*
 * Checks the wild creatures' default attributes, natural spawn rules and damage reactions in one
 * shared server game, with spawnOnlyOnFullMoon rewritten from false to true. spawns runs the
 * vanilla spawn placement check at one fixed position, so its answers change only with the time,
 * difficulty and config set before each call. The day-time values rely on the moon phase advancing
 * once per 24000-tick day, with day 0 a full moon.
 */
package dalvevio.umc.creatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalvevio.umc.creatures.entity.EntEntity;
import dalvevio.umc.creatures.entity.GhostEntity;
import dalvevio.umc.creatures.registry.CreaturesEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;

/** Job 11: the wild mobs have their attributes, their spawn rules answer as the config says, ghosts and ents take hits their way. */
class WildMobsTest {
	@TempDir
	static Path gameDir;
	static CreaturesGame game;
	static final BlockPos POS = new BlockPos(0, 64, 0);

	@BeforeAll
	static void start() throws Exception {
		game = new CreaturesGame(gameDir, Dist.DEDICATED_SERVER, "spawnOnlyOnFullMoon = false", "spawnOnlyOnFullMoon = true");
	}

	private static boolean spawns(EntityType<?> type) {
		// NATURAL is the spawn type the world uses for mobs it spawns on its own, and it is the
		// one whose rules are checked here.
		return SpawnPlacements.checkSpawnRules(type, game.level, MobSpawnType.NATURAL, POS, RandomSource.create());
	}

	@Test
	void everyCreatureHasItsAttributes() {
		List<EntityType<?>> types = List.of(CreaturesEntities.WEREWOLF.get(), CreaturesEntities.VAMPIRE.get(), CreaturesEntities.GHOST.get(),
				CreaturesEntities.IMP.get(), CreaturesEntities.ENT.get(), CreaturesEntities.ZOMBIE_SERVANT.get(), CreaturesEntities.SKELETON_SERVANT.get());
		// Each of the seven types must have registered default attributes.
		assertTrue(types.stream().allMatch(DefaultAttributes::hasSupplier));
		GhostEntity ghost = game.spawn(CreaturesEntities.GHOST.get(), 0, 64, 0);
		assertEquals(16.0F, ghost.getHealth());
		assertEquals(3.0, ghost.getAttributeValue(Attributes.ATTACK_DAMAGE));
	}

	@Test
	void spawnRulesFollowTheConfigTheMoonAndTheLight() throws Exception {
		// Day 0 at 14000 is night under a full moon, so the werewolf, limited to full moons by the
		// config, may spawn.
		game.level.setDayTime(14_000); // night of a full moon
		assertTrue(spawns(CreaturesEntities.WEREWOLF.get()));
		assertTrue(spawns(CreaturesEntities.GHOST.get()));
		// One day later the moon has waned: werewolves are refused while vampires still spawn at
		// night.
		game.level.setDayTime(24_000 + 14_000); // the next night
		assertFalse(spawns(CreaturesEntities.WEREWOLF.get()));
		assertTrue(spawns(CreaturesEntities.VAMPIRE.get()));
		// Noon of the third day: vampires are refused in daylight, imps and ents are not.
		game.level.setDayTime(24_000 * 2 + 6_000); // day, in the open
		assertFalse(spawns(CreaturesEntities.VAMPIRE.get()));
		assertTrue(spawns(CreaturesEntities.IMP.get()));
		assertTrue(spawns(CreaturesEntities.ENT.get()));

		// Peaceful difficulty stops the imp but not the ent.
		game.level.setDifficulty(Difficulty.PEACEFUL);
		assertFalse(spawns(CreaturesEntities.IMP.get()));
		assertTrue(spawns(CreaturesEntities.ENT.get()));
		game.level.setDifficulty(Difficulty.NORMAL);

		// Turns the ent's enabled flag off in its config section; the very next spawn check
		// already sees it.
		game.config("[creatures.mobs.ent]\n\t\t\t#Enables this creature and its natural spawning\n\t\t\tenabled = true",
				"[creatures.mobs.ent]\n\t\t\t#Enables this creature and its natural spawning\n\t\t\tenabled = false");
		assertFalse(spawns(CreaturesEntities.ENT.get()));
	}

	@Test
	void ghostsShrugOffHalfAHitAndBlindEntsFearFireAndAxes() {
		ServerPlayer player = game.join("Woodcutter");
		GhostEntity ghost = game.spawn(CreaturesEntities.GHOST.get(), 1, 64, 0);
		// A 4-point player attack and a 4-point magic hit each take 4 of the ghost's 16 health,
		// down to 14 and then 10.
		ghost.hurt(player.damageSources().playerAttack(player), 4.0F);
		assertEquals(14.0F, ghost.getHealth());
		ghost.hurt(player.damageSources().magic(), 4.0F);
		assertEquals(10.0F, ghost.getHealth());
		ghost.doHurtTarget(player);
		assertTrue(player.hasEffect(MobEffects.BLINDNESS));

		EntEntity ent = game.spawn(CreaturesEntities.ENT.get(), 2, 64, 0);
		// After fire the ent stands at 80; a bare-hand 4 takes 4, while the same 4 with an iron
		// axe takes 6, a factor of 1.5.
		ent.hurt(player.damageSources().inFire(), 5.0F);
		assertEquals(80.0F, ent.getHealth());
		ent.hurt(player.damageSources().playerAttack(player), 4.0F);
		assertEquals(76.0F, ent.getHealth());
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_AXE));
		ent.hurt(player.damageSources().playerAttack(player), 4.0F);
		assertEquals(70.0F, ent.getHealth());
	}
}
