// Stand-in for Minecraft's SitWhenOrderedToGoal: a tamed animal sits while its owner has ordered it to.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.TamableAnimal;

public class SitWhenOrderedToGoal extends Goal {
	private final TamableAnimal mob;

	public SitWhenOrderedToGoal(TamableAnimal mob) {
		this.mob = mob;
	}

	@Override
	public boolean canUse() {
		return mob.isTame() && mob.isOrderedToSit();
	}

	@Override
	public void start() {
		mob.setInSittingPose(true);
	}

	@Override
	public void stop() {
		mob.setInSittingPose(false);
	}
}
