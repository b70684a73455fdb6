package dalvevio.umc.creatures.entity.geo;

import java.util.function.Predicate;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

// Shared controller setup for creatures:
//   "movement" -- looping walk/idle, with a transition tick so starts and stops blend
//   "attack"   -- triggerable one-shot, so it plays over whatever movement is running
//
// Animations are addressed by full name: animation.<name>.<stage>.
public final class CreatureGeoAnimations {
    // controller names
    public static final String MOVEMENT = "movement";
    public static final String ATTACK = "attack";
    // blend new animations in over a couple of ticks instead of snapping
    public static final int TRANSITION_TICKS = 4;

    private CreatureGeoAnimations() {
    }

    /**
     * For example, animation("imp", "walk") gives "animation.imp.walk".
     */
    public static String animation(String name, String stage) {
        return "animation." + name + "." + stage;
    }

    // The common case: walk/idle driven by movement, plus a triggered attack.
    public static <T extends GeoAnimatable> void register(AnimatableManager.ControllerRegistrar controllers,
                                                          String name, T animatable) {
        // Uses the state's own isMoving. Callers that publish movement another way call movement
        // directly.
        controllers.add(movement(animatable, name, state -> state.isMoving()));
        controllers.add(attackTriggered(animatable, name));
    }

    // the locomotion loop, on whatever condition the animatable's movement is published as
    public static <T extends GeoAnimatable> AnimationController<T> movement(T animatable, String name,
                                                                            Predicate<AnimationState<T>> moving) {
        RawAnimation walk = RawAnimation.begin().thenLoop(animation(name, "walk"));
        RawAnimation idle = RawAnimation.begin().thenLoop(animation(name, "idle"));
        // Picks walk or idle on every evaluation, and TRANSITION_TICKS blends the switch between
        // them.
        return new AnimationController<>(animatable, MOVEMENT, TRANSITION_TICKS,
                state -> state.setAndContinue(moving.test(state) ? walk : idle));
    }

    public static <T extends GeoAnimatable> AnimationController<T> attackTriggered(T animatable, String name) {
        // With no transition and a handler that always returns STOP, this controller stays idle
        // until triggered. The trigger is named ATTACK, the same as the controller.
        return new AnimationController<>(animatable, ATTACK, 0, state -> PlayState.STOP)
                .triggerableAnim(ATTACK, RawAnimation.begin().thenPlay(animation(name, "attack")));
    }

    // Plays the attack while the predicate holds, and once it no longer does, lets the
    // running animation finish instead of cutting it off.
    public static <T extends GeoAnimatable> AnimationController<T> attackSwing(T animatable, String name,
                                                                               Predicate<AnimationState<T>> swinging) {
        RawAnimation attack = RawAnimation.begin().thenPlay(animation(name, "attack"));
        return new AnimationController<>(animatable, ATTACK, 0, state -> {
            if (swinging.test(state)) {
                return state.setAndContinue(attack);
            }
            // Once the predicate fails, CONTINUE lets the play-once run until the controller
            // reports STOPPED.
            return state.getController().getAnimationState() == AnimationController.State.STOPPED
                    ? PlayState.STOP : PlayState.CONTINUE;
        });
    }
}
