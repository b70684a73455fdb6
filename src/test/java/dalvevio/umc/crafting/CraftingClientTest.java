/*
 * Boots the crafting part on the client side and checks what it registers for rendering: entity
 * renderers, the eyes layer on familiar renderers only, and the armour models returned for each
 * witch clothing item.
 */
package dalvevio.umc.crafting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalvevio.umc.crafting.client.armor.WitchArmorModel;
import dalvevio.umc.crafting.client.render.FamiliarEyesLayer;
import dalvevio.umc.crafting.registry.CraftingEntities;
import dalvevio.umc.crafting.registry.CraftingItems;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

/** Job 9: the client's renderers, familiar eyes and witch armour models. */
class CraftingClientTest {
	@TempDir
	static Path gameDir;

	static CraftingGame game;

	@BeforeAll
	static void start() throws Exception {
		game = new CraftingGame(gameDir, Dist.CLIENT);
	}

	/**
	 * Reads LivingEntityRenderer's private layers list by reflection and reports whether any layer
	 * is a FamiliarEyesLayer.
	 */
	private static boolean hasEyes(EntityRenderer<?> renderer) throws Exception {
		Field layers = LivingEntityRenderer.class.getDeclaredField("layers");
		layers.setAccessible(true);
		return ((List<?>) layers.get(renderer)).stream().anyMatch(FamiliarEyesLayer.class::isInstance);
	}

	@Test
	void renderersAreRegisteredAndFamiliarsGetTheirEyes() throws Exception {
		Map<EntityType<?>, EntityRenderer<?>> renderers = game.launcher.entityRenderers();
		// The wild toad, owl and raven must have renderers without the eyes layer.
		for (EntityType<?> wild : List.of(CraftingEntities.TOAD.get(), CraftingEntities.OWL.get(), CraftingEntities.RAVEN.get())) {
			assertTrue(renderers.containsKey(wild) && !hasEyes(renderers.get(wild)), wild + " without eyes");
		}
		// Every familiar type, the hound included, must carry the eyes layer.
		for (EntityType<?> familiar : List.of(CraftingEntities.FAMILIAR_TOAD.get(), CraftingEntities.FAMILIAR_OWL.get(),
				CraftingEntities.FAMILIAR_RAVEN.get(), CraftingEntities.FAMILIAR_HOUND.get())) {
			assertTrue(hasEyes(renderers.get(familiar)), familiar + " with eyes");
		}
	}

	@Test
	void eachArmourPieceGetsItsOwnWitchArmourModel() {
		// part picks the model bone to look in, head or body, and extra names the child that bone
		// must hold.
		record Piece(ItemStack stack, String part, String extra) {}
		for (Piece piece : List.of(new Piece(new ItemStack(CraftingItems.WITCH_HAT.get()), "head", "brim"),
				new Piece(new ItemStack(CraftingItems.WITCH_ROBE.get()), "body", "skirt"),
				new Piece(new ItemStack(CraftingItems.WITCH_CLOAK.get()), "body", "cape"))) {
			IClientItemExtensions extensions = IClientItemExtensions.of(piece.stack());
			// The entity, slot and default model are passed as null, and the model is still
			// returned.
			HumanoidModel<?> model = extensions.getHumanoidArmorModel(null, piece.stack(), null, null);
			WitchArmorModel witch = assertInstanceOf(WitchArmorModel.class, model);
			assertTrue((piece.part().equals("head") ? witch.head : witch.body).hasChild(piece.extra()), piece.extra());
			// A second call returns the same instance, so each item's model is built once and
			// reused.
			assertSame(model, extensions.getHumanoidArmorModel(null, piece.stack(), null, null), "baked once");
		}
		// Boots also get a WitchArmorModel, even with every argument null.
		assertInstanceOf(WitchArmorModel.class, IClientItemExtensions.of(CraftingItems.WITCH_BOOTS.get()).getHumanoidArmorModel(null, null, null, null));
		// Witch cloth is not worn, so it has the default extensions.
		assertEquals(IClientItemExtensions.DEFAULT, IClientItemExtensions.of(CraftingItems.WITCH_CLOTH.get()));
	}
}
