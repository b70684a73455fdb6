// Stand-in for Minecraft's RenderLayer: an extra layer drawn over an entity's model.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.Entity;

public abstract class RenderLayer<T extends Entity, M extends EntityModel<T>> {
	private final RenderLayerParent<T, M> renderer;

	public RenderLayer(RenderLayerParent<T, M> renderer) {
		this.renderer = renderer;
	}

	/** Draws the layer over the entity; nothing is drawn here. */
	public void render(com.mojang.blaze3d.vertex.PoseStack poseStack, net.minecraft.client.renderer.MultiBufferSource buffer, int packedLight, T entity,
			float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {}

	/** Draws the model once more with a texture and a tint; nothing is drawn here. */
	protected static <T extends net.minecraft.world.entity.LivingEntity> void renderColoredCutoutModel(EntityModel<T> model,
			net.minecraft.resources.ResourceLocation texture, com.mojang.blaze3d.vertex.PoseStack poseStack,
			net.minecraft.client.renderer.MultiBufferSource buffer, int packedLight, T entity, int color) {}

	public M getParentModel() {
		return renderer.getModel();
	}
}
