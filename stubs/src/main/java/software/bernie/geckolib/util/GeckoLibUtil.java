// Stand-in for GeckoLib's GeckoLibUtil.
package software.bernie.geckolib.util;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;

public final class GeckoLibUtil {
	private GeckoLibUtil() {}

	public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
		// Always one shared manager here; GeckoLib gives items a per-instance cache.
		return new SingletonAnimatableInstanceCache(animatable);
	}
}
