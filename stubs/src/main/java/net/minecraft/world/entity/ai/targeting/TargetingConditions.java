// Stand-in for Minecraft's TargetingConditions: range and selector a target must meet.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
	public static final TargetingConditions DEFAULT = forCombat();

	private double range = -1.0;
	private Predicate<LivingEntity> selector;

	public static TargetingConditions forCombat() {
		return new TargetingConditions();
	}

	/**
	 * Same as forCombat here; Minecraft's non-combat conditions skip the attack and team checks.
	 */
	public static TargetingConditions forNonCombat() {
		return new TargetingConditions();
	}

	public TargetingConditions range(double range) {
		TargetingConditions copy = copy();
		copy.range = range;
		return copy;
	}

	public TargetingConditions selector(Predicate<LivingEntity> selector) {
		TargetingConditions copy = copy();
		copy.selector = selector;
		return copy;
	}

	private TargetingConditions copy() {
		TargetingConditions copy = new TargetingConditions();
		copy.range = range;
		copy.selector = selector;
		return copy;
	}

	public boolean test(LivingEntity attacker, LivingEntity target) {
		if (attacker == target || !target.isAlive() || target.isSpectator()) return false;
		if (selector != null && !selector.test(target)) return false;
		// Minecraft also scales the range by visibility and tests line of sight.
		return attacker == null || range < 0 || attacker.distanceToSqr(target) <= range * range;
	}
}
