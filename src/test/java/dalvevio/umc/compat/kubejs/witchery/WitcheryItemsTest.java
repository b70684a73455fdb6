/*
 * Registers four items through the startup registry event using Enchanted's item types, then boots
 * a dedicated server with one player and uses each item as Enchanted would. Callback hooks on the
 * builders append to a shared calls list, so tests clear it first and then check which hooks ran
 * and in what order. The tests cover a player poppet that protects only against its listed damage,
 * an item poppet that restores a tool, a drinkable brew, and a splash brew that affects only
 * entities within its radius.
 */
package dalvevio.umc.compat.kubejs.witchery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import dalvevio.umc.compat.kubejs.witchery.item.BrewItemBuilder;
import dalvevio.umc.compat.kubejs.witchery.item.ItemPoppetItemBuilder;
import dalvevio.umc.compat.kubejs.witchery.item.PlayerPoppetItemBuilder;
import dalvevio.umc.compat.kubejs.witchery.item.ThrowableBrewItemBuilder;
import dev.latvian.mods.kubejs.plugin.builtin.event.StartupEvents;
import dev.latvian.mods.kubejs.registry.RegistryKubeEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.favouriteless.enchanted.common.items.brews.ConsumableBrewItem;
import net.favouriteless.enchanted.common.items.brews.ThrowableBrewItem;
import net.favouriteless.enchanted.common.items.poppets.ItemPoppetItem;
import net.favouriteless.enchanted.common.items.poppets.PlayerPoppetItem;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import standin.Launcher;

/** The enchanted:* item types: what a startup script creates with them is registered and does Enchanted's part. */
class WitcheryItemsTest {
	@TempDir
	static Path gameDir;
	/**
	 * Static because the callbacks registered once in boot write to it during every test.
	 */
	static final List<String> calls = new ArrayList<>();
	static Launcher launcher;
	static ServerLevel level;
	static ServerPlayer player;

	@BeforeAll
	static void boot() {
		System.setProperty("umc.gamedir", gameDir.toString());
		// The casts rely on e.create returning the builder class that matches each enchanted:*
		// type name.
		StartupEvents.REGISTRY.listen((RegistryKubeEvent<?> e) -> {
			// The registry event fires for each registry, and only the item registry gets these
			// builders.
			if (!Registries.ITEM.equals(e.registry)) return;
			((PlayerPoppetItemBuilder) e.create("fire_poppet", "enchanted:player_poppet")).protectsAgainst("#minecraft:is_fire", "cactus")
					.effect("resistance", 200, 0).onProtect(p -> calls.add("saved " + p.getName().getString()));
			((ItemPoppetItemBuilder) e.create("tool_poppet", "enchanted:item_poppet")).restoreMultiplier(0.5f);
			((BrewItemBuilder) e.create("speed_brew", "enchanted:brew")).effect("speed", 100, 1).onDrink(p -> calls.add("drunk"));
			((ThrowableBrewItemBuilder) e.create("slow_splash", "enchanted:throwable_brew")).effect("minecraft:slowness", 100, 0).radius(3)
					.onSplash(c -> calls.add("splash " + c.pos));
		});
		// Booting comes after the listener is attached so that the registry event reaches it.
		launcher = Launcher.boot(Dist.DEDICATED_SERVER);
		level = launcher.server().overworld();
		player = launcher.addPlayer("Witch");
	}

	private static Item item(String id) {
		// Items created by the script live under the kubejs namespace.
		return BuiltInRegistries.ITEM.get(ResourceLocation.parse("kubejs:" + id));
	}

	@Test
	void playerPoppetSavesItsPlayerFromLethalFireOnly() {
		calls.clear();
		player.getInventory().items.set(0, new ItemStack(item("fire_poppet")));
		assertTrue(item("fire_poppet") instanceof PlayerPoppetItem);
		// 1000 fire damage is lethal, so the poppet takes it instead. The player lives and gets
		// resistance, onProtect runs with the player's name, and the poppet is used up.
		player.hurt(level.damageSources().inFire(), 1000);
		assertTrue(player.isAlive());
		assertTrue(player.hasEffect(MobEffects.DAMAGE_RESISTANCE));
		assertEquals(List.of("saved Witch"), calls);
		assertTrue(player.getInventory().items.get(0).isEmpty());

		player.getInventory().items.set(0, new ItemStack(item("fire_poppet")));
		// Fall damage matches neither "#minecraft:is_fire" nor "cactus", so a fresh poppet does
		// not save the player.
		player.hurt(level.damageSources().fall(), 1000);
		assertFalse(player.isAlive());
	}

	@Test
	void itemPoppetRestoresATool() {
		assertTrue(item("tool_poppet") instanceof ItemPoppetItem);
		// A separate player keeps the shared player's inventory out of this test.
		ServerPlayer holder = new ServerPlayer(level.getServer(), level, "Smith");
		holder.getInventory().items.set(0, new ItemStack(item("tool_poppet")));
		ItemStack axe = new ItemStack(Items.IRON_AXE);
		// Sets the axe to full damage, so it has no durability left.
		axe.setDamageValue(axe.getMaxDamage());
		assertTrue(ItemPoppetItem.tryProtect(holder, axe));
		// With restoreMultiplier 0.5, the remaining durability becomes half of the maximum.
		assertEquals(axe.getMaxDamage() / 2, axe.getMaxDamage() - axe.getDamageValue());
		// Coal is not a damageable tool, so tryProtect returns false.
		assertFalse(ItemPoppetItem.tryProtect(holder, new ItemStack(Items.COAL)));
	}

	@Test
	void brewsApplyTheirEffectsWhenDrunkOrWhereTheyLand() {
		calls.clear();
		ItemStack brew = new ItemStack(item("speed_brew"), 2);
		assertTrue(brew.getItem() instanceof ConsumableBrewItem);
		ServerPlayer drinker = launcher.addPlayer("Drinker");
		drinker.setItemInHand(InteractionHand.MAIN_HAND, brew);
		brew.use(level, drinker, InteractionHand.MAIN_HAND);
		launcher.tick(1);
		assertTrue(drinker.hasEffect(MobEffects.MOVEMENT_SPEED));
		// Drinking consumed one of the two brews.
		assertEquals(1, brew.getCount());

		Parrot near = EntityType.PARROT.create(level), far = EntityType.PARROT.create(level);
		near.setPos(1, 64, 1);
		// near is about 1.4 blocks from the splash point, inside radius 3, while far is about 14
		// blocks away, outside it.
		far.setPos(10, 64, 10);
		level.addFreshEntity(near);
		level.addFreshEntity(far);
		((ThrowableBrewItem) item("slow_splash")).applyEffect(player, level, new Vec3(0, 64, 0));
		assertTrue(near.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
		assertFalse(far.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
		// Drink comes before splash, and the splash callback reports the landing position.
		assertEquals(List.of("drunk", "splash " + new Vec3(0, 64, 0)), calls);
	}
}
