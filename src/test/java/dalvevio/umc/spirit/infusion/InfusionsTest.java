/*
 * Checks infusion energy: drinking essences adds energy up to a cap, the active infusion gives its
 * effect while draining energy, and the spirit world grants energy over time. Energy is kept in
 * ticks in the SpiritInfusions attachment, which holds the energy for each type and an optional
 * active type. The infused helper makes a player whose only infusion is the given type, already
 * active. Each test writes [spirit.infusions] before making its players.
 */
package dalvevio.umc.spirit.infusion;

import static dalvevio.umc.spirit.SpiritGame.told;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalvevio.umc.spirit.SpiritGame;
import dalvevio.umc.spirit.entity.Nightmare;
import dalvevio.umc.spirit.registry.SpiritAttachments;
import dalvevio.umc.spirit.registry.SpiritEntities;
import dalvevio.umc.spirit.registry.SpiritItems;
import dalvevio.umc.spirit.world.SpiritTravel;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;

class InfusionsTest {
	@TempDir
	static Path gameDir;
	static SpiritGame game;

	@BeforeAll
	static void boot() {
		game = new SpiritGame(Dist.DEDICATED_SERVER, gameDir);
	}

	private static ServerPlayer infused(String name, InfusionType type, int energy) {
		ServerPlayer player = game.player(name);
		player.setData(SpiritAttachments.INFUSIONS, new SpiritInfusions(Map.of(type, energy), Optional.of(type)));
		return player;
	}

	@Test
	void essencesGiveEnergyUpToTheCap() {
		// 120 seconds per essence is 2400 ticks, and the 150-second cap is 3000. The first drink
		// gives 2400, the second fills up to 3000, and the third is refused and not consumed.
		game.config("[spirit.infusions]", "essence_seconds = 120", "max_energy_seconds = 150");
		ServerPlayer player = game.player("Drinker");
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(SpiritItems.LEAP_ESSENCE.get(), 3));
		for (int i = 0; i < 3; i++) {
			player.getItemInHand(InteractionHand.MAIN_HAND).use(player.level(), player, InteractionHand.MAIN_HAND);
		}
		assertEquals(3000, player.getData(SpiritAttachments.INFUSIONS).energy(InfusionType.LEAP));
		assertEquals(1, player.getItemInHand(InteractionHand.MAIN_HAND).getCount(), "the third is not spent");
		assertTrue(told(player, "message.umc.infusion_gained") && told(player, "message.umc.infusion_full"));

		// With infusions disabled, using an essence only tells the player so.
		game.config("[spirit.infusions]", "enabled = false");
		player.getItemInHand(InteractionHand.MAIN_HAND).use(player.level(), player, InteractionHand.MAIN_HAND);
		assertTrue(told(player, "message.umc.infusion_disabled"));
	}

	@Test
	void leapAndSightWorkWhileEnergyLastsAndDrainIt() {
		// At 20 per second, 10 ticks take 100 down to 90, so energy is drained in steps of 10
		// every half second.
		game.config("[spirit.infusions]", "drain_per_second = 20", "leap_jump_amplifier = 2");
		ServerPlayer leaper = infused("Leaper", InfusionType.LEAP, 100);
		game.launcher.tick(10);
		assertEquals(90, leaper.getData(SpiritAttachments.INFUSIONS).energy(InfusionType.LEAP));
		assertEquals(2, leaper.getEffect(MobEffects.JUMP).getAmplifier());
		float health = leaper.getHealth();
		// A 20-block fall with multiplier 1 leaves health unchanged while leap is active.
		leaper.causeFallDamage(20, 1.0F, leaper.damageSources().fall());
		assertEquals(health, leaper.getHealth(), "no fall damage while leaping");

		ServerPlayer seer = infused("Seer", InfusionType.SIGHT, 100);
		// The nightmare is 5 blocks from the seer. After the next ticks it glows and the seer has
		// night vision.
		seer.moveTo(0, 64, 300);
		Nightmare nearby = SpiritEntities.NIGHTMARE.get().create(game.overworld());
		nearby.moveTo(5, 64, 300);
		game.overworld().addFreshEntity(nearby);
		game.launcher.tick(10);
		assertTrue(seer.hasEffect(MobEffects.NIGHT_VISION));
		assertTrue(nearby.hasEffect(MobEffects.GLOWING));

		// 5 energy is less than one drain step of 10. Within 11 ticks leap is switched off and the
		// player is told.
		ServerPlayer tired = infused("Tired", InfusionType.LEAP, 5);
		game.launcher.tick(11);
		assertFalse(tired.getData(SpiritAttachments.INFUSIONS).active().isPresent());
		assertTrue(told(tired, "message.umc.infusion_depleted"));

		// At 1 per second a half-second step would be 0.5. Forty ticks (2 seconds) take 100 down
		// to 98, so the fractions add up and are not lost.
		game.config("[spirit.infusions]", "drain_per_second = 1");
		ServerPlayer slow = infused("Slow", InfusionType.LEAP, 100);
		game.launcher.tick(40);
		assertEquals(98, slow.getData(SpiritAttachments.INFUSIONS).energy(InfusionType.LEAP), "one a second, though a step is half a second");
	}

	@Test
	void theSpiritWorldGrantsEnergyOverTime() {
		// Each second in the spirit world grants 15 seconds, or 300 ticks, of energy. After 20
		// ticks the total across all types is exactly 300.
		game.config("[spirit.infusions]", "world_gain_interval_seconds = 1", "world_gain_seconds = 15");
		ServerPlayer player = game.player("Wanderer");
		SpiritTravel.enter(player, new BlockPos(0, 64, 900), -1);
		game.launcher.tick(20);
		SpiritInfusions data = player.getData(SpiritAttachments.INFUSIONS);
		assertEquals(300, InfusionType.all().stream().mapToInt(data::energy).sum());
		assertTrue(told(player, "message.umc.infusion_gained"));
	}
}
