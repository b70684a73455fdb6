// Stand-in for Mystical Agriculture's per-crop recipe switches.
package com.blakebr0.mysticalagriculture.api.crop;

public class CropRecipes {
	private boolean seedCrafting = true;
	private boolean seedInfusion = true;
	private boolean seedReprocessor = true;

	public CropRecipes setSeedCraftingRecipeEnabled(boolean enabled) {
		this.seedCrafting = enabled;
		return this;
	}

	public CropRecipes setSeedInfusionRecipeEnabled(boolean enabled) {
		this.seedInfusion = enabled;
		return this;
	}

	public CropRecipes setSeedReprocessorRecipeEnabled(boolean enabled) {
		this.seedReprocessor = enabled;
		return this;
	}

	public boolean isSeedCraftingRecipeEnabled() {
		return seedCrafting;
	}

	public boolean isSeedInfusionRecipeEnabled() {
		return seedInfusion;
	}

	public boolean isSeedReprocessorRecipeEnabled() {
		return seedReprocessor;
	}
}
