package dalvevio.umc.creatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.mojang.blaze3d.platform.InputConstants;

import dalvevio.umc.creatures.client.CreaturesKeys;
import dalvevio.umc.creatures.client.layer.FormEyesLayer;
import dalvevio.umc.creatures.client.renderer.CreatureRenderer;
import dalvevio.umc.creatures.client.renderer.GhostRenderer;
import dalvevio.umc.creatures.client.renderer.ServantRenderer;
import dalvevio.umc.creatures.client.renderer.WerewolfRenderer;
import dalvevio.umc.creatures.form.CreatureForms;
import dalvevio.umc.creatures.form.CreatureKind;
import dalvevio.umc.creatures.registry.CreaturesEntities;
import dalvevio.umc.creatures.registry.CreaturesRegistry;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;

/** Job 12: the G and H keys send their payloads; a transformed player gets the eye layer; all seven renderers are there. */
class ClientTest {
	@TempDir
	static Path gameDir;
	static CreaturesGame game;

	@BeforeAll
	static void start() throws Exception {
		game = new CreaturesGame(gameDir, Dist.CLIENT);
		game.level.setDayTime(18_000);
	}

	private static void press(int key) {
		KeyMapping.click(InputConstants.Type.KEYSYM.getOrCreate(key));
		game.tick(1);
	}

	@Test
	void theFormKeysSendTheirPayloads() {
		assertTrue(game.launcher.keyMappings().containsAll(java.util.List.of(CreaturesKeys.TRANSFORM, CreaturesKeys.ABILITY)));
		ServerPlayer player = game.join("Keyboard");
		game.launcher.joinClient(player);
		press(InputConstants.KEY_G); // not cursed: nothing is sent
		assertFalse(CreatureForms.get(player).transformed());

		CreatureForms.set(player, CreatureForms.get(player).withKind(CreatureKind.WEREWOLF));
		press(InputConstants.KEY_G);
		assertTrue(CreatureForms.get(player).transformed());
		press(InputConstants.KEY_H);
		assertTrue(CreatureForms.get(player).abilityReadyAt() > game.level.getGameTime());
	}

	@Test
	void aTransformedPlayerGetsTheEyeLayerInTheConfigColour() {
		ServerPlayer player = game.join("Eyes");
		LocalPlayer client = game.launcher.joinClient(player);
		for (PlayerRenderer renderer : game.launcher.playerRenderers().values()) {
			FormEyesLayer layer = (FormEyesLayer) renderer.layers().stream().filter(FormEyesLayer.class::isInstance).findFirst().orElseThrow();
			assertNull(layer.eyeColor(client));
			CreatureForms.set(player, CreatureForms.get(player).withKind(CreatureKind.WEREWOLF));
			CreatureForms.transform(player, false);
			game.tick(1);
			assertEquals(0xFF33FF33, layer.eyeColor(client));
			CreatureForms.cure(player);
			game.tick(1);
		}
	}

	@Test
	void theRenderersOfAllSevenCreaturesAreRegistered() {
		var renderers = game.launcher.entityRenderers();
		assertTrue(renderers.get(CreaturesEntities.WEREWOLF.get()) instanceof CreatureRenderer<?> werewolf
				&& werewolf.current() instanceof WerewolfRenderer);
		assertTrue(renderers.get(CreaturesEntities.VAMPIRE.get()) instanceof CreatureRenderer<?>);
		assertTrue(renderers.get(CreaturesEntities.GHOST.get()) instanceof GhostRenderer);
		assertTrue(renderers.get(CreaturesEntities.ZOMBIE_SERVANT.get()) instanceof ServantRenderer);
		assertTrue(CreaturesRegistry.ENTITY_TYPES.getEntries().stream().allMatch(type -> renderers.containsKey(type.get())));
		assertEquals(7, CreaturesRegistry.ENTITY_TYPES.getEntries().size());
	}
}
