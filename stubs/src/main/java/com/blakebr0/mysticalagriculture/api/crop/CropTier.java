// Stand-in for Mystical Agriculture's crop tier.
package com.blakebr0.mysticalagriculture.api.crop;

import net.minecraft.resources.ResourceLocation;

public record CropTier(ResourceLocation id, int value) {
	public static final CropTier ONE = new CropTier(ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "1"), 1);
	public static final CropTier TWO = new CropTier(ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "2"), 2);
	public static final CropTier THREE = new CropTier(ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "3"), 3);
	public static final CropTier FOUR = new CropTier(ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "4"), 4);
	public static final CropTier FIVE = new CropTier(ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "5"), 5);

	public ResourceLocation getId() {
		return id;
	}
}
