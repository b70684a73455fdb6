// Stand-in for Minecraft's SurfaceRules: the rules that pick surface blocks (fields named as in the JSON).
package net.minecraft.world.level.levelgen;

import java.util.List;

import net.minecraft.world.level.block.state.BlockState;

public class SurfaceRules {
	public static final ConditionSource ON_FLOOR = new StoneDepthCheck("minecraft:stone_depth", 0, false, 0, "floor");
	public static final ConditionSource UNDER_FLOOR = new StoneDepthCheck("minecraft:stone_depth", 0, true, 0, "floor");

	public interface RuleSource {
	}

	public interface ConditionSource {
	}

	public static RuleSource state(BlockState state) {
		return new BlockRuleSource("minecraft:block", state);
	}

	public static RuleSource sequence(RuleSource... rules) {
		return new SequenceRuleSource("minecraft:sequence", List.of(rules));
	}

	public static RuleSource ifTrue(ConditionSource condition, RuleSource rule) {
		return new TestRuleSource("minecraft:condition", condition, rule);
	}

	public static ConditionSource verticalGradient(String randomName, VerticalAnchor trueAtAndBelow, VerticalAnchor falseAtAndAbove) {
		return new VerticalGradientConditionSource("minecraft:vertical_gradient", randomName, trueAtAndBelow, falseAtAndAbove);
	}

	/**
	 * These records hold only the data to write out and pick no block; Minecraft's rule sources
	 * build rules that choose surface states.
	 */
	record BlockRuleSource(String type, BlockState result_state) implements RuleSource {
	}

	record SequenceRuleSource(String type, List<RuleSource> sequence) implements RuleSource {
	}

	record TestRuleSource(String type, ConditionSource if_true, RuleSource then_run) implements RuleSource {
	}

	record VerticalGradientConditionSource(String type, String random_name, VerticalAnchor true_at_and_below, VerticalAnchor false_at_and_above)
			implements ConditionSource {
	}

	record StoneDepthCheck(String type, int offset, boolean add_surface_depth, int secondary_depth_range, String surface_type) implements ConditionSource {
	}
}
