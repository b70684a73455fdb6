// Stand-in for Minecraft's NearestAttackableTargetGoal: the nearest entity of the class that passes the selector.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> targetType;
	protected final TargetingConditions targetConditions;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this(mob, targetType, 10, mustSee, false, null);
	}

	/**
	 * The random interval and mustReach are ignored, so the search runs on every call.
	 */
	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach,
			Predicate<LivingEntity> selector) {
		super(mob, mustSee);
		this.targetType = targetType;
		TargetingConditions conditions = TargetingConditions.forCombat();
		this.targetConditions = selector == null ? conditions : conditions.selector(selector);
	}

	@Override
	public boolean canUse() {
		double range = mob.getAttribute(Attributes.FOLLOW_RANGE) == null ? 16.0 : mob.getAttributeValue(Attributes.FOLLOW_RANGE);
		// The box grows by the full range upward too, where Minecraft grows it by 4 vertically.
		targetMob = mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range), target -> canAttack(target, targetConditions))
				.stream().min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
		return targetMob != null;
	}

	@Override
	public void start() {
		mob.setTarget(targetMob);
	}
}
