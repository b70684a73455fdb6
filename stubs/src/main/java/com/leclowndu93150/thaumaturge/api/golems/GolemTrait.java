// Stand-in for Thaumaturge's golem trait: the icon and the opposite trait, as the KubeJS builder constructs it.
package com.leclowndu93150.thaumaturge.api.golems;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class GolemTrait {
	public final ResourceLocation icon;
	public final ResourceKey<GolemTrait> opposite;

	public GolemTrait(ResourceLocation icon, ResourceKey<GolemTrait> opposite) {
		this.icon = icon;
		this.opposite = opposite;
	}
}
