// Stand-in for Minecraft's LookControl: where the mob wants to look.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
	protected final Mob mob;
	private Vec3 wanted;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	/**
	 * The turn limits are ignored and the mob never actually turns.
	 */
	public void setLookAt(Entity entity, float yMax, float xMax) {
		wanted = entity.getEyePosition();
	}

	public void setLookAt(double x, double y, double z) {
		wanted = new Vec3(x, y, z);
	}

	public Vec3 getWanted() {
		return wanted;
	}
}
