/*
 * Checks the tameable toad, owl and raven and the familiars Enchanted's bind rite makes of them,
 * on one shared dedicated server from CraftingGame. Config edits before start make every feeding
 * tame and change two maxHealth values. bind casts the rite for a player at a circle, and entry
 * reads that player's FamiliarSavedData record, null when none is bound. Each test works in its
 * own x range so its animals and players stay apart.
 */
package dalvevio.umc.crafting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.JsonParser;

import dalvevio.umc.crafting.entity.OwlEntity;
import dalvevio.umc.crafting.entity.RavenEntity;
import dalvevio.umc.crafting.entity.ToadEntity;
import dalvevio.umc.crafting.entity.familiar.FamiliarHound;
import dalvevio.umc.crafting.entity.familiar.FamiliarToad;
import dalvevio.umc.crafting.registry.CraftingEntities;

import net.favouriteless.enchanted.api.familiars.FamiliarEntry;
import net.favouriteless.enchanted.common.enchanted.circle_magic.RiteType;
import net.favouriteless.enchanted.common.enchanted.familiars.FamiliarSavedData;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;

/** Jobs 1 to 4: taming, binding a familiar by rite, the familiar bonuses and the familiar's care. */
class FamiliarsTest {
	@TempDir
	static Path gameDir;
	static CraftingGame game;

	@BeforeAll
	static void start() throws Exception {
		// tameChance goes from 0.33 to 1.0; the maxHealth edits turn 40.0 into 30.0 and 20.0 into
		// 24.0, which the hound and toad health checks rely on.
		game = new CraftingGame(gameDir, Dist.DEDICATED_SERVER, "tameChance = 0.33", "tameChance = 1.0",
				"maxHealth = 40.0", "maxHealth = 30.0", "maxHealth = 20.0", "maxHealth = 24.0");
	}

	private static final InteractionHand HAND = InteractionHand.MAIN_HAND;

	/** The rite's data as the mod's data files write it, cast by the player at the circle. */
	private static void bind(ServerPlayer caster, String species, BlockPos circle) {
		// A medium circle, 5000 power and the species to bind; cast passes no items.
		String json = "{\"shapes\": {\"enchanted:medium_circle\": \"enchanted:ritual_chalk\"}, \"power\": 5000,"
				+ " \"factory\": {\"type\": \"enchanted:bind_species_familiar\", \"species\": \"" + species + "\"}}";
		RiteType.fromJson(ResourceLocation.parse("enchanted:bind_familiar"), JsonParser.parseString(json).getAsJsonObject())
				.cast(game.level, circle, caster.getUUID(), List.of());
	}

	private static <T extends TamableAnimal> T tamed(EntityType<T> type, ServerPlayer owner, int x) {
		// Spawned at (x, 0, 0) and tamed by the owner directly, without feeding.
		T animal = game.spawn(type, x, 0, 0);
		animal.tame(owner);
		return animal;
	}

	private static FamiliarEntry entry(ServerPlayer player) {
		// Null when the player has no familiar.
		return FamiliarSavedData.get(game.level).getEntry(player.getUUID());
	}

	@Test
	void feedingTamesThenTheOwnerHealsItAndMakesItSit() {
		ServerPlayer witch = game.join("tamer");
		ToadEntity toad = game.spawn(CraftingEntities.TOAD.get(), 0, 0, 0);
		// 24 matches an edited maxHealth value.
		assertEquals(24.0F, toad.getMaxHealth());
		witch.setItemInHand(HAND, new ItemStack(Items.SPIDER_EYE, 3));
		// One spider eye is eaten; with tameChance at 1.0 the first feed tames, and the toad is
		// left sitting.
		assertTrue(witch.interactOn(toad, HAND).consumesAction());
		assertTrue(toad.isTame() && toad.isOwnedBy(witch) && toad.isOrderedToSit() && toad.isInSittingPose());
		assertEquals(2, witch.getMainHandItem().getCount());

		toad.setHealth(10.0F);
		witch.interactOn(toad, HAND);
		// The owner's next spider eye heals it by 4, from 10 to 14.
		assertEquals(14.0F, toad.getHealth());
		assertEquals(InteractionResult.PASS, game.join("stranger").interactOn(toad, HAND), "only the owner heals or orders it");
		witch.setItemInHand(HAND, ItemStack.EMPTY);
		// An empty-hand click by the owner makes it stand up.
		witch.interactOn(toad, HAND);
		assertFalse(toad.isOrderedToSit() || toad.isInSittingPose());

		// Owls and ravens likewise, each with its own foods only.
		OwlEntity owl = game.spawn(CraftingEntities.OWL.get(), 0, 0, 0);
		RavenEntity raven = game.spawn(CraftingEntities.RAVEN.get(), 0, 0, 0);
		witch.setItemInHand(HAND, new ItemStack(Items.SPIDER_EYE));
		// The raven refuses a spider eye; rabbit tames the owl and rotten flesh the raven.
		assertEquals(InteractionResult.PASS, witch.interactOn(raven, HAND));
		witch.setItemInHand(HAND, new ItemStack(Items.RABBIT));
		witch.interactOn(owl, HAND);
		witch.setItemInHand(HAND, new ItemStack(Items.ROTTEN_FLESH));
		witch.interactOn(raven, HAND);
		assertTrue(owl.isOwnedBy(witch) && raven.isOwnedBy(witch) && owl.isOrderedToSit());
		assertEquals(14.0F, raven.getMaxHealth());
	}

	@Test
	void theBindingRiteTurnsTheCastersTamedAnimalIntoItsFamiliar() {
		ServerPlayer witch = game.join("binder");
		ToadEntity toad = tamed(CraftingEntities.TOAD.get(), witch, 200);
		BlockPos circle = new BlockPos(200, 0, 0);
		// The owl rite finds no tamed owl of the caster's, so the toad stays and nothing is bound.
		bind(witch, "umc:owl", circle);
		assertNull(entry(witch), "the owl rite binds no toad");

		bind(witch, "umc:toad", circle);
		assertTrue(toad.isRemoved());
		// The toad is replaced by a new FamiliarToad entity whose id is stored in the entry.
		FamiliarToad familiar = assertInstanceOf(FamiliarToad.class, game.level.getEntity(entry(witch).getUUID()));
		assertTrue(familiar.isOwnedBy(witch) && familiar.isTame());
		assertEquals(ResourceLocation.parse("umc:toad"), entry(witch).getType().getId());

		ServerPlayer other = game.join("houndmaster");
		Wolf wolf = tamed(EntityType.WOLF, other, 220);
		bind(other, "minecraft:wolf", new BlockPos(220, 0, 0));
		assertTrue(wolf.isRemoved());
		FamiliarHound hound = assertInstanceOf(FamiliarHound.class, game.level.getEntity(entry(other).getUUID()));
		// The hound takes the edited maxHealth of 30 and starts at full health.
		assertEquals(30.0F, hound.getMaxHealth());
		assertEquals(30.0F, hound.getHealth());
	}

	@Test
	void aNearBoundFamiliarGivesItsOwnerTheSpeciesBonuses() {
		record Case(String species, EntityType<? extends TamableAnimal> type, List<Holder<MobEffect>> effects) {}
		List<Case> cases = List.of(
				new Case("umc:toad", CraftingEntities.TOAD.get(), List.of(MobEffects.JUMP, MobEffects.WATER_BREATHING)),
				new Case("umc:owl", CraftingEntities.OWL.get(), List.of(MobEffects.NIGHT_VISION)),
				new Case("umc:raven", CraftingEntities.RAVEN.get(), List.of(MobEffects.LUCK, MobEffects.MOVEMENT_SPEED)),
				new Case("minecraft:wolf", EntityType.WOLF, List.of(MobEffects.DAMAGE_BOOST, MobEffects.DAMAGE_RESISTANCE)));
		// Owners stand 20 blocks apart from x = 400, each beside the familiar bound at its feet.
		int x = 400;
		List<ServerPlayer> owners = new ArrayList<>();
		for (Case c : cases) {
			ServerPlayer owner = game.join("owner" + x);
			owner.setPos(x, 0, 0);
			tamed(c.type(), owner, x);
			bind(owner, c.species(), new BlockPos(x, 0, 0));
			owners.add(owner);
			x += 20;
		}
		ServerPlayer far = game.join("far");
		far.setPos(x, 0, 0);
		tamed(CraftingEntities.TOAD.get(), far, x);
		bind(far, "umc:toad", new BlockPos(x, 0, 0));
		// The far owner's familiar is moved 100 blocks away after binding.
		game.level.getEntity(entry(far).getUUID()).setPos(x + 100, 0, 0);
		ServerPlayer dismissing = game.join("dismissing");
		dismissing.setPos(x, 0, 40);
		// The dismissing owner and its toad are put 40 blocks along z from the far owner.
		tamed(CraftingEntities.TOAD.get(), dismissing, x).setPos(x, 0, 40);
		bind(dismissing, "umc:toad", new BlockPos(x, 0, 40));
		entry(dismissing).setDismissed(true);

		// 80 ticks to apply the bonuses; only near, undismissed familiars should give any.
		game.tick(80);
		for (int i = 0; i < cases.size(); i++) {
			for (var effect : cases.get(i).effects()) assertTrue(owners.get(i).hasEffect(effect), cases.get(i).species() + " gives " + effect);
		}
		// The toad's Jump Boost is at level II, amplifier 1.
		assertEquals(1, owners.get(0).getEffect(MobEffects.JUMP).getAmplifier());
		assertTrue(far.getActiveEffects().isEmpty(), "a far familiar gives nothing");
		assertTrue(dismissing.getActiveEffects().isEmpty(), "a dismissed familiar gives nothing");
	}

	@Test
	void theFamiliarIsDismissedBySneakClickOrDeathAndShrugsOffFireFallAndDrowning() {
		ServerPlayer witch = game.join("carer");
		witch.setPos(600, 0, 0);
		tamed(CraftingEntities.OWL.get(), witch, 600);
		bind(witch, "umc:owl", new BlockPos(600, 0, 0));
		TamableAnimal familiar = (TamableAnimal) game.level.getEntity(entry(witch).getUUID());
		DamageSources damage = game.level.damageSources();
		// Fire, fall and drowning each do no harm to the familiar, while generic damage does.
		assertFalse(familiar.hurt(damage.onFire(), 4.0F) || familiar.hurt(damage.fall(), 4.0F) || familiar.hurt(damage.drown(), 4.0F));
		assertTrue(familiar.hurt(damage.generic(), 4.0F));

		// A lethal hit is reported as hurting, yet the familiar is marked dismissed in its entry
		// and kept at full health.
		assertTrue(familiar.hurt(damage.generic(), 1000.0F));
		assertTrue(entry(witch).isDismissed(), "on death it is dismissed, not lost");
		assertEquals(familiar.getMaxHealth(), familiar.getHealth());

		tamed(CraftingEntities.TOAD.get(), witch, 600);
		// Binding a toad for the same witch at the same circle replaces the owl in the entry.
		bind(witch, "umc:toad", new BlockPos(600, 0, 0));
		TamableAnimal toad = (TamableAnimal) game.level.getEntity(entry(witch).getUUID());
		witch.setShiftKeyDown(true);
		witch.setItemInHand(HAND, ItemStack.EMPTY);
		// A sneaking empty-hand click by the owner dismisses the toad and removes it.
		assertTrue(witch.interactOn(toad, HAND).consumesAction());
		assertTrue(entry(witch).isDismissed() && toad.isRemoved());
	}
}
