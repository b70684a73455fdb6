// Stand-in for Minecraft's FeatureFlagRegistry: hands out the set of all feature flags.
package net.minecraft.world.flag;

public class FeatureFlagRegistry {
	private final FeatureFlagSet all = new FeatureFlagSet();

	public FeatureFlagSet allFlags() {
		return all;
	}
}
