// Stand-in for Enchanted's player poppet effect: what a player poppet does when its player would die.
package net.favouriteless.enchanted.api.poppets;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;

public interface PlayerPoppetEffect {
	boolean canProtect(DamageSource source);

	void protect(Player player);
}
