// Stand-in for Enchanted's PlayerPoppetItem: a poppet in a player's inventory takes a lethal hit (LivingDeathEvent) that its effect protects against.
package net.favouriteless.enchanted.common.items.poppets;

import net.favouriteless.enchanted.api.poppets.PlayerPoppetEffect;
import net.favouriteless.enchanted.common.enchanted.poppet.PoppetColour;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

public class PlayerPoppetItem extends Item {
	static {
		NeoForge.EVENT_BUS.addListener(LivingDeathEvent.class, event -> {
			if (event.getEntity() instanceof Player player && tryProtect(player, event.getSource())) event.setCanceled(true);
		});
	}

	private final PoppetColour colour;
	private final PlayerPoppetEffect effect;

	public PlayerPoppetItem(PoppetColour colour, PlayerPoppetEffect effect, Properties properties) {
		super(properties);
		this.colour = colour;
		this.effect = effect;
	}

	public PoppetColour getColour() {
		return colour;
	}

	public PlayerPoppetEffect getEffect() {
		return effect;
	}

	/** Enchanted's check when {@code player} would die from {@code source}: the first poppet that protects is used up; true if saved. */
	public static boolean tryProtect(Player player, DamageSource source) {
		for (ItemStack stack : player.getInventory().items) {
			if (!(stack.getItem() instanceof PlayerPoppetItem poppet) || !poppet.effect.canProtect(source)) continue;
			stack.shrink(1);
			player.setHealth(1.0F);
			poppet.effect.protect(player);
			return true;
		}
		return false;
	}
}
