// Stand-in for GeckoLib's RawAnimation: a list of animation stages by name.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
	private final List<Stage> stages = new ArrayList<>();

	private RawAnimation() {}

	public static RawAnimation begin() {
		return new RawAnimation();
	}

	public RawAnimation thenPlay(String animation) {
		stages.add(new Stage(animation, false));
		return this;
	}

	public RawAnimation thenLoop(String animation) {
		stages.add(new Stage(animation, true));
		return this;
	}

	public List<Stage> getAnimationStages() {
		return stages;
	}

	public record Stage(String animationName, boolean loop) {}

	@Override
	public String toString() {
		return stages.toString();
	}
}
