// Stand-in for Mystical Agriculture's crop registry interface.
package com.blakebr0.mysticalagriculture.api.registry;

import java.util.List;

import com.blakebr0.mysticalagriculture.api.crop.Crop;
import com.blakebr0.mysticalagriculture.api.crop.CropTier;
import com.blakebr0.mysticalagriculture.api.crop.CropType;

import net.minecraft.resources.ResourceLocation;

public interface ICropRegistry {
	void register(Crop crop);

	List<Crop> getCrops();

	Crop getCropById(ResourceLocation id);

	CropTier getTierById(ResourceLocation id);

	CropType getTypeById(ResourceLocation id);
}
