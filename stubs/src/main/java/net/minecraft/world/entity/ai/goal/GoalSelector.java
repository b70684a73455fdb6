// Stand-in for Minecraft's GoalSelector: the goals by priority, stored (no AI is simulated).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class GoalSelector {
	private final List<WrappedGoal> availableGoals = new ArrayList<>();

	public void addGoal(int priority, Goal goal) {
		availableGoals.add(new WrappedGoal(priority, goal));
	}

	/**
	 * The goal is removed without being stopped; Minecraft stops it first if it is running.
	 */
	public void removeGoal(Goal goal) {
		availableGoals.removeIf(wrapped -> wrapped.getGoal() == goal);
	}

	public void removeAllGoals(Predicate<Goal> filter) {
		availableGoals.removeIf(wrapped -> filter.test(wrapped.getGoal()));
	}

	public List<WrappedGoal> getAvailableGoals() {
		return availableGoals;
	}
}
