// Stand-in for Minecraft's PathNavigation: where the mob was last sent (no path-finding).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
	protected final Mob mob;
	protected final Level level;
	private Vec3 destination;
	private boolean canFloat;

	protected PathNavigation(Mob mob, Level level) {
		this.mob = mob;
		this.level = level;
	}

	/**
	 * Always true, and only the spot is recorded; Minecraft returns false when no path is found.
	 */
	public boolean moveTo(Entity entity, double speed) {
		destination = entity.position();
		return true;
	}

	public boolean moveTo(double x, double y, double z, double speed) {
		destination = new Vec3(x, y, z);
		return true;
	}

	public void stop() { destination = null; }
	public boolean isDone() { return destination == null; }
	public Vec3 getDestination() { return destination; }
	public void setCanFloat(boolean canFloat) { this.canFloat = canFloat; }
}
