// Stand-in for Thaumaturge's wand rod: capacity, costs, texture, update hook and flags, as constructed.
package com.leclowndu93150.thaumaturge.api.wands;

import net.minecraft.resources.ResourceLocation;

public class WandRod {
	public final int capacity;
	public final int craftCost;
	public final ResourceLocation texture;
	public final IWandRodOnUpdate onUpdate;
	public final boolean glow;
	public final boolean staff;
	public final boolean runes;
	public final ResourceLocation assemblyResearch;

	public WandRod(int capacity, int craftCost, ResourceLocation texture, IWandRodOnUpdate onUpdate, boolean glow, boolean staff,
			boolean runes, ResourceLocation assemblyResearch) {
		this.capacity = capacity;
		this.craftCost = craftCost;
		this.texture = texture;
		this.onUpdate = onUpdate;
		this.glow = glow;
		this.staff = staff;
		this.runes = runes;
		this.assemblyResearch = assemblyResearch;
	}
}
