// Stand-in for Mystical Agriculture's plug-in interface.
package com.blakebr0.mysticalagriculture.api;

import com.blakebr0.mysticalagriculture.api.registry.ICropRegistry;

public interface IMysticalAgriculturePlugin {
	default void onRegisterCrops(ICropRegistry registry) {}

	default void onPostRegisterCrops(ICropRegistry registry) {}
}
