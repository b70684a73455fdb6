// Stand-in for Minecraft's WolfModel: the vanilla wolf's model.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.animal.Wolf;

public class WolfModel<T extends Wolf> extends EntityModel<T> {
	/**
	 * Ignores root here, unlike Minecraft's WolfModel, which takes its parts from it.
	 */
	public WolfModel(ModelPart root) {
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
}
