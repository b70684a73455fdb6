// Stand-in for GeckoLib's GeoEntity: an animated entity; triggerAnim starts a controller's triggerable animation.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {
	default void triggerAnim(String controllerName, String animName) {
		getAnimatableInstanceCache().getManagerForId(0).tryTriggerAnimation(controllerName, animName);
	}
}
