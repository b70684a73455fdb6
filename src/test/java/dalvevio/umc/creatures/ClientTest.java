/*
 * Runs the creatures part in a client game, where a server player is joined to a local client so
 * that key presses, render layers and entity renderers can be exercised. Key presses go through
 * KeyMapping.click and one game tick, which is how the G and H mappings change the player's curse
 * state on the server. The eye layer is looked up on every player renderer. The entity renderer
 * map is checked against the seven registered types. A CreatureRenderer is given a recording
 * fallback to show which renderer it picks with and without a local model.
 */
package dalvevio.umc.creatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;

import dalvevio.umc.creatures.client.CreaturesKeys;
import dalvevio.umc.creatures.client.LocalModelAvailability;
import dalvevio.umc.creatures.client.layer.FormEyesLayer;
import dalvevio.umc.creatures.client.renderer.CreatureRenderer;
import dalvevio.umc.creatures.client.renderer.GhostRenderer;
import dalvevio.umc.creatures.client.renderer.ServantRenderer;
import dalvevio.umc.creatures.client.renderer.WerewolfRenderer;
import dalvevio.umc.creatures.form.CreatureForms;
import dalvevio.umc.creatures.form.CreatureKind;
import dalvevio.umc.creatures.registry.CreaturesEntities;
import dalvevio.umc.creatures.entity.WerewolfEntity;
import dalvevio.umc.creatures.registry.CreaturesRegistry;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.neoforged.api.distmarker.Dist;

/** Job 12: the G and H keys send their payloads; a transformed player gets the eye layer; all seven renderers are there and draw. */
class ClientTest {
	@TempDir
	static Path gameDir;
	static CreaturesGame game;

	@BeforeAll
	static void start() throws Exception {
		// A client game, unlike the other creature tests, which start a dedicated server.
		game = new CreaturesGame(gameDir, Dist.CLIENT);
		game.level.setDayTime(18_000);
	}

	private static void press(int key) {
		// Clicks the mapping bound to this key code, then ticks once so the click is handled and
		// whatever it sends is processed.
		KeyMapping.click(InputConstants.Type.KEYSYM.getOrCreate(key));
		game.tick(1);
	}

	@Test
	void theFormKeysSendTheirPayloads() {
		// Both mappings must be registered before either key can do anything.
		assertTrue(game.launcher.keyMappings().containsAll(java.util.List.of(CreaturesKeys.TRANSFORM, CreaturesKeys.ABILITY)));
		ServerPlayer player = game.join("Keyboard");
		// Joins the client as this player, so client-side key handling acts on it.
		game.launcher.joinClient(player);
		// Without a curse, pressing G leaves the player untransformed.
		press(InputConstants.KEY_G); // not cursed: nothing is sent
		assertFalse(CreatureForms.get(player).transformed());

		// Setting a kind on the server is enough for the next G press to transform the player.
		CreatureForms.set(player, CreatureForms.get(player).withKind(CreatureKind.WEREWOLF));
		press(InputConstants.KEY_G);
		assertTrue(CreatureForms.get(player).transformed());
		press(InputConstants.KEY_H);
		// H pushed the ability's ready time past the current game time, which shows the ability
		// ran and started its cooldown.
		assertTrue(CreatureForms.get(player).abilityReadyAt() > game.level.getGameTime());
	}

	@Test
	void aTransformedPlayerGetsTheEyeLayerInTheConfigColour() {
		ServerPlayer player = game.join("Eyes");
		LocalPlayer client = game.launcher.joinClient(player);
		// Every player renderer must carry the eye layer, so each one is checked in turn.
		for (PlayerRenderer renderer : game.launcher.playerRenderers().values()) {
			FormEyesLayer layer = (FormEyesLayer) renderer.layers().stream().filter(FormEyesLayer.class::isInstance).findFirst().orElseThrow();
			// No colour while the player is untransformed.
			assertNull(layer.eyeColor(client));
			CreatureForms.set(player, CreatureForms.get(player).withKind(CreatureKind.WEREWOLF));
			CreatureForms.transform(player, false);
			game.tick(1);
			// Once the player is transformed and a tick has passed, the layer gives the configured
			// colour.
			assertEquals(0xFF33FF33, layer.eyeColor(client));
			// Curing and ticking reset the player, so the next renderer starts from untransformed.
			CreatureForms.cure(player);
			game.tick(1);
		}
	}

	@Test
	void theRenderersOfAllSevenCreaturesAreRegistered() {
		var renderers = game.launcher.entityRenderers();
		// The werewolf's CreatureRenderer currently picks the WerewolfRenderer.
		assertTrue(renderers.get(CreaturesEntities.WEREWOLF.get()) instanceof CreatureRenderer<?> werewolf
				&& werewolf.current() instanceof WerewolfRenderer);
		assertTrue(renderers.get(CreaturesEntities.VAMPIRE.get()) instanceof CreatureRenderer<?>);
		assertTrue(renderers.get(CreaturesEntities.GHOST.get()) instanceof GhostRenderer);
		assertTrue(renderers.get(CreaturesEntities.ZOMBIE_SERVANT.get()) instanceof ServantRenderer);
		// Every registered entity type has a renderer and there are exactly seven types, so a new
		// type without a renderer fails here.
		assertTrue(CreaturesRegistry.ENTITY_TYPES.getEntries().stream().allMatch(type -> renderers.containsKey(type.get())));
		assertEquals(7, CreaturesRegistry.ENTITY_TYPES.getEntries().size());
	}

	@Test
	void aCreatureDrawsThroughTheRendererItPicks() throws Exception {
		List<WerewolfEntity> drawn = new ArrayList<>();
		var context = new EntityRendererProvider.Context(Minecraft.getInstance().getEntityModels());
		// The fallback factory builds a renderer that only records which entity it was asked to
		// draw.
		var renderer = new CreatureRenderer<WerewolfEntity>(context, "werewolf", c -> new EntityRenderer<>(c) {
			@Override
			public void render(WerewolfEntity entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
				drawn.add(entity);
			}

			@Override
			public ResourceLocation getTextureLocation(WerewolfEntity entity) {
				return null;
			}
		});
		WerewolfEntity werewolf = game.spawn(CreaturesEntities.WEREWOLF.get(), 0, 64, 0);
		renderer.render(werewolf, 0, 1, new PoseStack(), MultiBufferSource.NONE, 0xF000F0);
		// With no local model available, the render goes to the fallback, which records the
		// werewolf once.
		assertEquals(List.of(werewolf), drawn); // no local model: the fallback draws

		game.config("useModel = false", "useModel = true");
		// After the model is switched on, availability is reloaded with a lookup that finds a
		// resource for any id.
		LocalModelAvailability.reload(id -> Optional.of(new Resource(null))); // the local model pack is there
		renderer.render(werewolf, 0, 1, new PoseStack(), MultiBufferSource.NONE, 0xF000F0);
		// The count stays at one, so the fallback was not called the second time.
		assertEquals(1, drawn.size()); // the GeckoLib renderer draws instead
		// Restores the setting and reloads availability from the class path assets, so later tests
		// see the usual state.
		game.config("useModel = true", "useModel = false");
		LocalModelAvailability.reload(ResourceManager.classPathAssets());
	}
}
