// Stand-in for Mystical Agriculture's crop.
package com.blakebr0.mysticalagriculture.api.crop;

import com.blakebr0.mysticalagriculture.api.lib.LazyIngredient;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class Crop {
	private final ResourceLocation id;
	private CropTier tier;
	private CropType type;
	private final LazyIngredient craftingMaterial;
	private final CropTextures textures = new CropTextures();
	private final CropRecipes recipeConfig = new CropRecipes();
	private Component displayName;
	private boolean enabled = true;

	public Crop(ResourceLocation id, CropTier tier, CropType type, LazyIngredient craftingMaterial) {
		this.id = id;
		this.tier = tier;
		this.type = type;
		this.craftingMaterial = craftingMaterial;
	}

	public ResourceLocation getId() {
		return id;
	}

	public CropTier getTier() {
		return tier;
	}

	public Crop setTier(CropTier tier) {
		this.tier = tier;
		return this;
	}

	public CropType getType() {
		return type;
	}

	public Crop setType(CropType type) {
		this.type = type;
		return this;
	}

	public LazyIngredient getCraftingMaterial() {
		return craftingMaterial;
	}

	public CropTextures getTextures() {
		return textures;
	}

	public CropRecipes getRecipeConfig() {
		return recipeConfig;
	}

	/**
	 * Gives null until setDisplayName is called, unlike Mystical Agriculture, whose crop falls
	 * back to a translated name built from its id.
	 */
	public Component getDisplayName() {
		return displayName;
	}

	public Crop setDisplayName(Component displayName) {
		this.displayName = displayName;
		return this;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public Crop setEnabled(boolean enabled) {
		this.enabled = enabled;
		return this;
	}
}
