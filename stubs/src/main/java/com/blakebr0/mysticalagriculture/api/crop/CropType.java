// Stand-in for Mystical Agriculture's crop type.
package com.blakebr0.mysticalagriculture.api.crop;

import net.minecraft.resources.ResourceLocation;

public record CropType(ResourceLocation id) {
	public static final CropType RESOURCE = new CropType(ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "resource"));
	public static final CropType MOB = new CropType(ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "mob"));

	public ResourceLocation getId() {
		return id;
	}
}
