// Stand-in for Mystical Agriculture's crop textures.
package com.blakebr0.mysticalagriculture.api.crop;

import net.minecraft.resources.ResourceLocation;

public class CropTextures {
	private ResourceLocation flowerTexture;
	private ResourceLocation essenceTexture;
	private ResourceLocation seedTexture;

	public CropTextures setFlowerTexture(ResourceLocation texture) {
		this.flowerTexture = texture;
		return this;
	}

	public CropTextures setEssenceTexture(ResourceLocation texture) {
		this.essenceTexture = texture;
		return this;
	}

	public CropTextures setSeedTexture(ResourceLocation texture) {
		this.seedTexture = texture;
		return this;
	}

	public ResourceLocation getFlowerTexture() {
		return flowerTexture;
	}

	public ResourceLocation getEssenceTexture() {
		return essenceTexture;
	}

	public ResourceLocation getSeedTexture() {
		return seedTexture;
	}
}
