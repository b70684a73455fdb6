// Stand-in for Minecraft's WolfRenderer: the vanilla wolf's renderer (its model is vanilla's, so baked from no layer here).
package net.minecraft.client.renderer.entity;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.WolfModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Wolf;

public class WolfRenderer extends MobRenderer<Wolf, WolfModel<Wolf>> {
	public WolfRenderer(EntityRendererProvider.Context context) {
		super(context, new WolfModel<>(new ModelPart(List.of(), Map.of())), 0.5F);
	}

	/**
	 * Always the plain wolf texture; Minecraft picks it by variant and state.
	 */
	@Override
	public ResourceLocation getTextureLocation(Wolf entity) {
		return ResourceLocation.withDefaultNamespace("textures/entity/wolf/wolf.png");
	}
}
