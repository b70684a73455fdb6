// Stand-in for Mystical Agriculture's crop registry: keeps the crops, tiers and types registered.
package com.blakebr0.mysticalagriculture.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.blakebr0.mysticalagriculture.api.crop.Crop;
import com.blakebr0.mysticalagriculture.api.crop.CropTier;
import com.blakebr0.mysticalagriculture.api.crop.CropType;
import com.blakebr0.mysticalagriculture.api.registry.ICropRegistry;

import net.minecraft.resources.ResourceLocation;

public class CropRegistry implements ICropRegistry {
	private final Map<ResourceLocation, Crop> crops = new LinkedHashMap<>();
	private final Map<ResourceLocation, CropTier> tiers = new LinkedHashMap<>();
	private final Map<ResourceLocation, CropType> types = new LinkedHashMap<>();

	public CropRegistry() {
		for (CropTier tier : List.of(CropTier.ONE, CropTier.TWO, CropTier.THREE, CropTier.FOUR, CropTier.FIVE)) {
			tiers.put(tier.id(), tier);
		}
		if (net.neoforged.fml.ModList.get().isLoaded("mysticalagradditions")) { // its own plug-in registers its tier 6
			CropTier six = new CropTier(ResourceLocation.fromNamespaceAndPath("mysticalagradditions", "6"), 6);
			tiers.put(six.id(), six);
		}
		types.put(CropType.RESOURCE.id(), CropType.RESOURCE);
		types.put(CropType.MOB.id(), CropType.MOB);
	}

	@Override
	public void register(Crop crop) {
		if (crops.putIfAbsent(crop.getId(), crop) != null) throw new IllegalStateException("Crop id already registered: " + crop.getId());
	}

	@Override
	public List<Crop> getCrops() {
		return Collections.unmodifiableList(new ArrayList<>(crops.values()));
	}

	@Override
	public Crop getCropById(ResourceLocation id) {
		return crops.get(id);
	}

	@Override
	public CropTier getTierById(ResourceLocation id) {
		return tiers.get(id);
	}

	@Override
	public CropType getTypeById(ResourceLocation id) {
		return types.get(id);
	}
}
