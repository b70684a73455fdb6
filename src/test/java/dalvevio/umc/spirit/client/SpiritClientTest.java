/*
 * Boots a client-side game with the spirit part loaded and checks the client-facing behaviour: the
 * two key mappings, the climb movement, the HUD layer, and the registration of the nightmare
 * renderer, the keys and the spirit dimension effects. One SpiritGame is shared by the class. Each
 * test adds its own named player, sets infusion data on the server player, and joins a client for
 * that player. Key presses go through press, which clicks the key and then advances one tick, so
 * the click is handled before the assertion reads the server-side state.
 */
package dalvevio.umc.spirit.client;

import static dalvevio.umc.spirit.SpiritGame.told;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalvevio.umc.spirit.SpiritGame;
import dalvevio.umc.spirit.client.render.NightmareEyesLayer;
import dalvevio.umc.spirit.client.render.NightmareRenderer;
import dalvevio.umc.spirit.infusion.InfusionType;
import dalvevio.umc.spirit.infusion.SpiritInfusions;
import dalvevio.umc.spirit.registry.SpiritAttachments;
import dalvevio.umc.spirit.registry.SpiritEntities;
import dalvevio.umc.spirit.registry.SpiritWorld;
import dalvevio.umc.spirit.world.SpiritTravel;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;

class SpiritClientTest {
	@TempDir
	static Path gameDir;
	static SpiritGame game;

	@BeforeAll
	static void boot() {
		game = new SpiritGame(Dist.CLIENT, gameDir);
	}

	/**
	 * Clicks the mapping's bound key and runs one tick, so that one press is handled once.
	 */
	private static void press(KeyMapping key) {
		KeyMapping.click(key.getKey());
		game.launcher.tick(1);
	}

	private static SpiritInfusions infusions(ServerPlayer player) {
		return player.getData(SpiritAttachments.INFUSIONS);
	}

	@Test
	void keyVCyclesTheActiveInfusion() {
		ServerPlayer player = game.player("Cycler");
		// Leap and sight have 900 energy each, climb has none, and nothing is active yet. Cycling
		// therefore goes leap, then sight, then off.
		player.setData(SpiritAttachments.INFUSIONS, new SpiritInfusions(Map.of(InfusionType.LEAP, 900, InfusionType.SIGHT, 900), Optional.empty()));
		game.launcher.joinClient(player);
		press(SpiritKeys.CYCLE_INFUSION);
		assertEquals(Optional.of(InfusionType.LEAP), infusions(player).active());
		press(SpiritKeys.CYCLE_INFUSION);
		assertEquals(Optional.of(InfusionType.SIGHT), infusions(player).active(), "climb has no energy and is skipped");
		press(SpiritKeys.CYCLE_INFUSION);
		// After the last type that has energy, the cycle wraps to no active infusion rather than
		// back to leap.
		assertTrue(infusions(player).active().isEmpty());
		assertTrue(told(player, "message.umc.infusion_on") && told(player, "message.umc.infusion_off"));
	}

	@Test
	void keyBStartsTheReturnCountdown() {
		// A 2-second return delay is 40 ticks. The player must still be in the spirit world after
		// 20 ticks and home after 40.
		game.config("[spirit.world]", "return_delay_seconds = 2");
		ServerPlayer player = game.player("Returner");
		game.launcher.joinClient(player);
		press(SpiritKeys.SPIRIT_RETURN);
		assertTrue(told(player, "message.umc.not_in_spirit_world"));

		SpiritTravel.enter(player, new BlockPos(0, 64, 100), -1);
		// A second press while the countdown is running cancels it and sets the visit's
		// countdownEnd back to -1.
		press(SpiritKeys.SPIRIT_RETURN);
		press(SpiritKeys.SPIRIT_RETURN);
		assertTrue(told(player, "message.umc.return_cancelled"));
		assertEquals(-1, player.getExistingData(SpiritAttachments.VISIT).orElseThrow().countdownEnd());

		// The third press starts the countdown again. After 20 ticks the player has been told they
		// are returning but has not moved yet.
		press(SpiritKeys.SPIRIT_RETURN);
		game.launcher.tick(20);
		assertTrue(told(player, "message.umc.returning"));
		assertEquals(SpiritWorld.LEVEL, player.level().dimension());
		game.launcher.tick(20);
		assertEquals(Level.OVERWORLD, player.level().dimension(), "back after 2 s");
	}

	@Test
	void climbPullsTheClientPlayerUpAWall() {
		ServerPlayer player = game.player("Climber");
		player.setData(SpiritAttachments.INFUSIONS, new SpiritInfusions(Map.of(InfusionType.CLIMB, 900), Optional.of(InfusionType.CLIMB)));
		LocalPlayer client = game.launcher.joinClient(player);
		// Marking the client player as touching a wall, with climb active, makes the next tick set
		// the upward speed to exactly 0.2.
		client.horizontalCollision = true;
		game.launcher.tick(1);
		assertEquals(0.2, client.getDeltaMovement().y, 1e-9);
	}

	@Test
	void theHudShowsThePanelAndTheReturnTimer() {
		ServerPlayer player = game.player("Viewer");
		player.setData(SpiritAttachments.INFUSIONS, new SpiritInfusions(Map.of(InfusionType.LEAP, 600), Optional.of(InfusionType.LEAP)));
		game.launcher.joinClient(player);
		// One tick after entering, the client level has followed the server player into the spirit
		// dimension, so the HUD can be drawn for it.
		SpiritTravel.enter(player, new BlockPos(0, 64, 200), 600);
		game.launcher.tick(1);
		assertEquals(SpiritWorld.LEVEL, Minecraft.getInstance().level.dimension());

		// A fresh GuiGraphics collects the drawn texts, so each render is read from an empty list.
		GuiGraphics graphics = new GuiGraphics();
		game.launcher.guiLayers().get(SpiritWorld.id("infusion_hud")).render(graphics, DeltaTracker.ZERO);
		// Each text is cast to MutableComponent to read its translation key. The panel's infusion
		// name comes first, then the spirit timer.
		List<String> keys = graphics.drawnTexts().stream().map(text -> ((MutableComponent) text).getKey()).toList();
		assertEquals(List.of("infusion.umc.leap", "hud.umc.spirit_time"), keys);
		// The timer's first argument is 29 here and 28 after 20 more ticks, so it drops by one for
		// every 20 ticks.
		assertEquals(29L, ((MutableComponent) graphics.drawnTexts().get(1)).getArgs()[0]);
		game.launcher.tick(20);
		graphics = new GuiGraphics();
		game.launcher.guiLayers().get(SpiritWorld.id("infusion_hud")).render(graphics, DeltaTracker.ZERO);
		assertEquals(28L, ((MutableComponent) graphics.drawnTexts().get(1)).getArgs()[0]);
	}

	@Test
	void theNightmareRendererKeysAndSkyAreRegistered() {
		// AssertInstanceOf returns the renderer already cast, so its layers can be inspected.
		NightmareRenderer renderer = assertInstanceOf(NightmareRenderer.class, game.launcher.entityRenderers().get(SpiritEntities.NIGHTMARE.get()));
		assertTrue(renderer.layers().stream().anyMatch(NightmareEyesLayer.class::isInstance));
		assertTrue(game.launcher.keyMappings().containsAll(List.of(SpiritKeys.CYCLE_INFUSION, SpiritKeys.SPIRIT_RETURN)));
		assertInstanceOf(SpiritSpecialEffects.class, game.launcher.dimensionEffects().get(SpiritWorld.ID));
	}
}
