/*
 * Checks the witch clothing on a dedicated server started through CraftingGame: armour values per
 * slot, worn-piece effects, power fed to nearby altars, curse shaking, halved fall damage and
 * longer beneficial effects. Every test shares one game and level, so each joins players under its
 * own name and keeps its altars apart by x position.
 */
package dalvevio.umc.crafting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalvevio.umc.crafting.registry.CraftingItems;

import net.favouriteless.enchanted.api.curses.Curse;
import net.favouriteless.enchanted.api.curses.CurseInstance;
import net.favouriteless.enchanted.api.curses.CurseManager;
import net.favouriteless.enchanted.common.blocks.entity.AltarBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;

/** Job 5: the witch clothing's armour, effects, altar power, curse shaking, softer falls and longer potions. */
class ClothingTest {
	@TempDir
	static Path gameDir;
	static CraftingGame game;

	@BeforeAll
	static void start() throws Exception {
		// Every config line reading chance = 0.15 becomes chance = 1.0 before the server starts.
		game = new CraftingGame(gameDir, Dist.DEDICATED_SERVER, "chance = 0.15", "chance = 1.0");
	}

	/** A player at x wearing the given pieces (hat, robe, cloak, boots by name). */
	private static ServerPlayer wearer(String name, int x, String... pieces) {
		// Pieces go into fixed slots; robe and cloak both take CHEST, so naming both leaves only
		// the later one.
		ServerPlayer player = game.join(name);
		player.setPos(x, 0, 0);
		Map<String, EquipmentSlot> slots = Map.of("witch_hat", EquipmentSlot.HEAD, "witch_robe", EquipmentSlot.CHEST,
				"witch_cloak", EquipmentSlot.CHEST, "witch_boots", EquipmentSlot.FEET);
		for (String piece : pieces) {
			// Items are found in the registry by umc: plus the piece name.
			player.setItemSlot(slots.get(piece), new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("umc:" + piece))));
		}
		return player;
	}

	private static AltarBlockEntity altar(int x, double capacity) {
		// Placed on a stone block state at (x, 0, 0) with the given capacity, so power gains are
		// read straight from it.
		AltarBlockEntity altar = new AltarBlockEntity(new BlockPos(x, 0, 0), Blocks.STONE.defaultBlockState());
		altar.getPowerData().setCapacity(capacity);
		game.level.setBlockEntity(altar);
		return altar;
	}

	@Test
	void eachPieceGivesArmourOnlyInItsSlot() {
		assertEquals(2, CraftingItems.WITCH_HAT.get().getDefense());
		assertEquals(4, CraftingItems.WITCH_ROBE.get().getDefense());
		assertEquals(3, CraftingItems.WITCH_CLOAK.get().getDefense());
		assertEquals(2, CraftingItems.WITCH_BOOTS.get().getDefense());
		assertEquals(EquipmentSlot.CHEST, CraftingItems.WITCH_CLOAK.get().getEquipmentSlot());
		// The hat's material gives no armour for the boots slot type.
		assertEquals(0, CraftingItems.WITCH_HAT.get().getMaterial().value().getDefense(ArmorItem.Type.BOOTS));
	}

	@Test
	void piecesAndTheFullSetGiveTheirConfiguredEffects() {
		ServerPlayer boots = wearer("boots", 0, "witch_boots");
		ServerPlayer full = wearer("full", 0, "witch_hat", "witch_cloak", "witch_boots");
		// 80 ticks give the worn-piece effects time to be applied.
		game.tick(80);
		// Boots alone give Jump Boost at level I (amplifier 0) and no Luck, which needs the full
		// set.
		assertEquals(0, boots.getEffect(MobEffects.JUMP).getAmplifier());
		assertFalse(boots.hasEffect(MobEffects.LUCK));
		assertTrue(full.hasEffect(MobEffects.JUMP) && full.hasEffect(MobEffects.LUCK), "a cloak completes the set as the robe does");
	}

	@Test
	void nearAltarsGainPowerByTheWornShareUpToTheirCapacity() {
		// The one-piece wearer stands at x 1000 with altars 10 and 20 blocks off; the three-piece
		// wearer is at 2000, far from both.
		wearer("altarOne", 1000, "witch_boots");
		AltarBlockEntity near = altar(1010, 1000), far = altar(1020, 1000);
		wearer("altarFull", 2000, "witch_hat", "witch_robe", "witch_boots");
		AltarBlockEntity small = altar(2005, 45);
		game.tick(20);
		// 20 ticks with one of three pieces worn: 30 × 1/3 = 10.
		assertEquals(10.0, near.getCurrentPower(), 1e-9, "one piece of three: a third of 30");
		assertEquals(0.0, far.getCurrentPower(), "20 blocks is beyond the 16-block radius");
		assertEquals(30.0, small.getCurrentPower(), 1e-9);
		game.tick(40);
		// Another 40 ticks would add 60 more, but the altar stops at its capacity of 45.
		assertEquals(45.0, small.getCurrentPower(), 1e-9, "never past the capacity");
	}

	@Test
	void twoPiecesOrMoreShakeOffCurses() {
		Curse.Type<Curse> weak = curseType("weak"), strong = curseType("strong");
		ServerPlayer full = wearer("cursedFull", 0, "witch_hat", "witch_robe", "witch_boots");
		ServerPlayer one = wearer("cursedOne", 0, "witch_hat");
		// The full wearer's strength-1 curse should go and its strength-2 curse drop to 1; the
		// one-piece wearer's curse stays.
		CurseInstance removed = CurseManager.get().createCurse(game.level, weak, full.getUUID(), 1);
		CurseInstance weakened = CurseManager.get().createCurse(game.level, strong, full.getUUID(), 2);
		CurseInstance kept = CurseManager.get().createCurse(game.level, weak, one.getUUID(), 1);
		game.tick(200);
		assertTrue(removed.isRemoved());
		assertEquals(1, weakened.getStrength());
		assertFalse(weakened.isRemoved() || kept.isRemoved(), "one piece is too few");
	}

	private static Curse.Type<Curse> curseType(String name) {
		// A one-element array lets the anonymous Curse return its own type before that type exists
		// to be named.
		Curse.Type<Curse>[] type = new Curse.Type[1];
		type[0] = new Curse.Type<>(ResourceLocation.fromNamespaceAndPath("test", name), () -> new Curse() {
			public Curse.Type<?> type() { return type[0]; }
			public int getMaxStrength() { return 3; }
		}, null);
		// Registered so CurseManager can create instances of it under the test namespace.
		CurseManager.get().register(type[0]);
		return type[0];
	}

	@Test
	void theCloakHalvesFallDamage() {
		ServerPlayer cloaked = wearer("cloaked", 0, "witch_cloak"), plain = wearer("plain", 0);
		for (ServerPlayer player : new ServerPlayer[] {cloaked, plain}) {
			// A 10-block fall costs the plain player 7 health; the cloak halves 7 to 3.5, rounded
			// up to 4.
			player.causeFallDamage(10.0F, 1.0F, game.level.damageSources().fall());
		}
		assertEquals(20.0F - 4.0F, cloaked.getHealth(), "7 points halved, rounded up");
		assertEquals(20.0F - 7.0F, plain.getHealth());
	}

	@Test
	void threePiecesMakeBeneficialEffectsLastLongerUpToTheCap() {
		ServerPlayer full = wearer("brewer", 0, "witch_hat", "witch_robe", "witch_boots");
		ServerPlayer two = wearer("twoPieces", 0, "witch_hat", "witch_robe");
		// Durations are read right after addEffect, so the extension happens as each effect is
		// added.
		full.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 1000));
		full.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 30000));
		full.addEffect(new MobEffectInstance(MobEffects.POISON, 1000));
		two.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 1000));
		// With three pieces 1000 ticks become 1250, a quarter more; 30000 would become 37500 but
		// is capped at 36000.
		assertEquals(1250, full.getEffect(MobEffects.MOVEMENT_SPEED).getDuration());
		assertEquals(36000, full.getEffect(MobEffects.REGENERATION).getDuration(), "capped at maxDuration");
		assertEquals(1000, full.getEffect(MobEffects.POISON).getDuration(), "harmful effects are not extended");
		// Two pieces do not extend durations.
		assertEquals(1000, two.getEffect(MobEffects.MOVEMENT_SPEED).getDuration());
	}
}
