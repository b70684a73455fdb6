// Stand-in for Enchanted's ThrowableBrewItem: a thrown brew; where it lands, applyEffect runs.
package net.favouriteless.enchanted.common.items.brews;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ThrowableBrewItem extends Item {
	public ThrowableBrewItem(Properties properties) {
		super(properties);
	}

	/** Called by the thrown brew where it hits, with the thrower. */
	public void applyEffect(Entity owner, Level level, Vec3 pos) {
	}

	public int getColour() {
		return 0xFFFFFF;
	}
}
