// Stand-in for Thaumaturge's wand cap: its cost modifiers, craft cost and texture, as constructed.
package com.leclowndu93150.thaumaturge.api.wands;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class WandCap {
	public final float baseCost;
	public final List<ResourceKey<?>> specialAspects;
	public final float specialCost;
	public final Map<ResourceKey<?>, Float> aspectCosts;
	public final int craftCost;
	public final ResourceLocation texture;

	public WandCap(float baseCost, List<ResourceKey<?>> specialAspects, float specialCost, int craftCost, ResourceLocation texture) {
		this.baseCost = baseCost;
		this.specialAspects = specialAspects;
		this.specialCost = specialCost;
		this.aspectCosts = Map.of();
		this.craftCost = craftCost;
		this.texture = texture;
	}

	public WandCap(float baseCost, Map<ResourceKey<?>, Float> aspectCosts, int craftCost, ResourceLocation texture) {
		this.baseCost = baseCost;
		this.specialAspects = List.of();
		this.specialCost = 1.0f;
		this.aspectCosts = aspectCosts;
		this.craftCost = craftCost;
		this.texture = texture;
	}
}
