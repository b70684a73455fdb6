/*
 * Checks the damage rules for silver, stakes and hunters by hurting a spawned creature with a
 * chosen main-hand item and measuring the health it lost. Weapons are looked up by id in the item
 * registry, and the silver and stake behaviour is expected to follow the generated tags. One
 * shared server game serves both tests, and each creature is spawned at its own x.
 */
package dalvevio.umc.creatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalvevio.umc.creatures.form.CreatureForms;
import dalvevio.umc.creatures.registry.CreaturesEntities;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;

/** Job 8: silver and stakes, read from the generated #umc:silver_weapons and #umc:stakes tags, and hunters. */
class SilverStakesHuntersTest {
	@TempDir
	static Path gameDir;
	static CreaturesGame game;

	@BeforeAll
	static void start() throws Exception {
		game = new CreaturesGame(gameDir, Dist.DEDICATED_SERVER);
	}

	/**
	 * Returns health before minus after for one player-attack hit of amount; the weapon id is
	 * parsed, looked up and put in the attacker's main hand first.
	 */
	private static float hit(LivingEntity target, ServerPlayer attacker, String weapon, float amount) {
		attacker.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(weapon))));
		float before = target.getHealth();
		target.hurt(attacker.damageSources().playerAttack(attacker), amount);
		return before - target.getHealth();
	}

	@Test
	void silverDoublesOnWerewolvesAndStakesAddTenOnVampires() {
		ServerPlayer player = game.join("Smith");
		LivingEntity werewolf = game.spawn(CreaturesEntities.WEREWOLF.get(), 1, 64, 0);
		// An ordinary axe deals the base 4, silver doubles it to 8 and leaves weakness on the
		// werewolf.
		assertEquals(4.0F, hit(werewolf, player, "minecraft:iron_axe", 4.0F));
		assertEquals(8.0F, hit(werewolf, player, "umc:silver_sword", 4.0F));
		assertTrue(werewolf.hasEffect(MobEffects.WEAKNESS));

		LivingEntity vampire = game.spawn(CreaturesEntities.VAMPIRE.get(), 2, 64, 0);
		// On the vampire silver adds nothing, while the stake adds a flat 10 to 4 for 14 and slows
		// it.
		assertEquals(4.0F, hit(vampire, player, "umc:silver_sword", 4.0F));
		assertEquals(14.0F, hit(vampire, player, "umc:wooden_stake", 4.0F));
		assertTrue(vampire.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
	}

	@Test
	void huntersDealMoreAndTakeLessFromCreatures() {
		ServerPlayer hunter = game.join("Van");
		CreatureForms.setHunter(hunter, true);
		LivingEntity werewolf = game.spawn(CreaturesEntities.WEREWOLF.get(), 3, 64, 0);
		// minecraft:air leaves the hand empty; as a hunter the same 4 becomes 6, a factor of 1.5,
		// within 1e-4.
		assertEquals(6.0F, hit(werewolf, hunter, "minecraft:air", 4.0F), 1e-4);

		float before = hunter.getHealth();
		// A 10-point mob attack from the werewolf costs the hunter only 7, three tenths less.
		hunter.hurt(hunter.damageSources().mobAttack(werewolf), 10.0F);
		assertEquals(7.0F, before - hunter.getHealth(), 1e-4);
	}
}
