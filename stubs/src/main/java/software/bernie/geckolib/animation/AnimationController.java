// Stand-in for GeckoLib's AnimationController: a named controller whose handler picks the animation; triggerable animations by name.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
	private final T animatable;
	private final String name;
	private final int transitionTicks;
	private final AnimationStateHandler<T> handler;
	private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
	private RawAnimation currentAnimation;
	private State animationState = State.STOPPED;

	public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
		this.animatable = animatable;
		this.name = name;
		this.transitionTicks = transitionTicks;
		this.handler = handler;
	}

	public String getName() { return name; }
	public int getTransitionTicks() { return transitionTicks; }
	public State getAnimationState() { return animationState; }
	public RawAnimation getCurrentRawAnimation() { return currentAnimation; }

	public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
		triggerableAnimations.put(name, animation);
		return this;
	}

	public boolean tryTriggerAnimation(String animName) {
		RawAnimation animation = triggerableAnimations.get(animName);
		if (animation == null) return false;
		setAnimation(animation);
		return true;
	}

	/**
	 * Goes straight to RUNNING here, even for a null animation, and never through TRANSITIONING,
	 * and transitionTicks is only stored; GeckoLib stops the controller on a null or empty
	 * animation and blends over the transition ticks.
	 */
	public void setAnimation(RawAnimation animation) {
		currentAnimation = animation;
		animationState = State.RUNNING;
	}

	public void stop() {
		animationState = State.STOPPED;
	}

	/** One frame: the handler picks the animation; STOP stops the controller. */
	public PlayState process(AnimationState<T> state) {
		PlayState result = handler.handle(state.withController(this));
		if (result == PlayState.STOP) stop();
		return result;
	}

	public enum State { RUNNING, TRANSITIONING, PAUSED, STOPPED }

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}
}
