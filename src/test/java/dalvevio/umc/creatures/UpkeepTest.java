/*
 * Checks the per-tick upkeep of a transformed form by setting the time of day, placing players at
 * separate x positions and letting game.tick run the world. transformed gives each player a kind
 * and switches the form on through CreatureForms.transform. repellentItem is rewritten from the
 * wolfsbane flower to a diamond, so a plain diamond held nearby counts as the repellent.
 */
package dalvevio.umc.creatures;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalvevio.umc.creatures.form.CreatureForms;
import dalvevio.umc.creatures.form.CreatureKind;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;

/** Job 4: each second a form gives night vision and costs food; the sun burns a bare-headed vampire; a repellent weakens. */
class UpkeepTest {
	@TempDir
	static Path gameDir;
	static CreaturesGame game;

	@BeforeAll
	static void start() throws Exception {
		game = new CreaturesGame(gameDir, Dist.DEDICATED_SERVER,
				"repellentItem = \"enchanted:wolfsbane_flower\"", "repellentItem = \"minecraft:diamond\"");
	}

	private static ServerPlayer transformed(String name, CreatureKind kind, int x) {
		ServerPlayer player = game.join(name);
		player.setPos(x, 64, 0);
		CreatureForms.set(player, CreatureForms.get(player).withKind(kind));
		CreatureForms.transform(player, false);
		return player;
	}

	@Test
	void theFormGivesNightVisionAndCostsFood() {
		// 18000 is midnight in the day cycle, keeping the sun out of this test.
		game.level.setDayTime(18_000);
		ServerPlayer player = transformed("Hungry", CreatureKind.WEREWOLF, 0);
		float saturation = player.getFoodData().getSaturationLevel();
		// 40 seconds of upkeep, after which saturation must have fallen below its starting level.
		game.tick(20 * 40);
		assertNotNull(player.getEffect(MobEffects.NIGHT_VISION));
		assertTrue(player.getFoodData().getSaturationLevel() < saturation);
	}

	@Test
	void theSunBurnsAVampireWithoutHelmetOrRoof() {
		// 6000 is noon, when the sun is highest.
		game.level.setDayTime(6_000);
		ServerPlayer bare = transformed("Bare", CreatureKind.VAMPIRE, 100);
		ServerPlayer helmeted = transformed("Helmeted", CreatureKind.VAMPIRE, 200);
		// A stack in the head slot is enough here, even a diamond, which is not a helmet.
		helmeted.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.DIAMOND));
		ServerPlayer roofed = transformed("Roofed", CreatureKind.VAMPIRE, 300);
		// A stone block at y 70, six above the player, roofs them; flag 3 updates neighbours and
		// sends the change to clients.
		game.level.setBlock(new BlockPos(300, 70, 0), Blocks.STONE.defaultBlockState(), 3);
		game.tick(20);
		assertTrue(bare.isOnFire());
		assertFalse(helmeted.isOnFire());
		assertFalse(roofed.isOnFire());
	}

	@Test
	void aRepellentHeldNearbyWeakensTheForm() {
		game.level.setDayTime(18_000);
		ServerPlayer wolf = transformed("Wolf", CreatureKind.WEREWOLF, 400);
		ServerPlayer far = transformed("Far", CreatureKind.WEREWOLF, 410);
		ServerPlayer holder = game.join("Herbalist");
		// The holder stands 3 blocks from wolf and 7 from far, and only wolf is expected to
		// weaken, so the repellent reaches at least 3 blocks but not 7.
		holder.setPos(403, 64, 0);
		holder.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.DIAMOND));
		game.tick(20);
		assertNotNull(wolf.getEffect(MobEffects.WEAKNESS));
		assertFalse(far.hasEffect(MobEffects.WEAKNESS));
	}
}
