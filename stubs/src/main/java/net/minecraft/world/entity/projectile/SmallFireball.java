// Stand-in for Minecraft's SmallFireball: the blaze's fireball, thrown by an owner along a direction.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SmallFireball extends Projectile {
	public SmallFireball(Level level, LivingEntity owner, Vec3 movement) {
		// The entity type is null here, where Minecraft passes the small fireball type.
		super(null, level);
		setOwner(owner);
		setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
		setDeltaMovement(movement);
	}
}
