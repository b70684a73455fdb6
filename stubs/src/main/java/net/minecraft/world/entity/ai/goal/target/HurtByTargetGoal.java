// Stand-in for Minecraft's HurtByTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class HurtByTargetGoal extends TargetGoal {
	/**
	 * The classes to ignore are dropped, unlike Minecraft.
	 */
	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
		super(mob, true);
	}

	@Override
	public boolean canUse() {
		return canAttack(mob.getLastHurtByMob(), TargetingConditions.DEFAULT);
	}

	@Override
	public void start() {
		mob.setTarget(mob.getLastHurtByMob());
	}
}
