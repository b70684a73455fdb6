// Stand-in for Minecraft's PlayerRenderer: a player's model and the layers over it (nothing is drawn here).
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
	public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
		super(context, new PlayerModel<>(LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64).bakeRoot(), slim), 0.5F);
	}

	@Override
	public ResourceLocation getTextureLocation(AbstractClientPlayer player) {
		// A fixed wide default skin here, while Minecraft returns the player's own skin texture.
		return ResourceLocation.withDefaultNamespace("textures/entity/player/wide/steve.png");
	}
}
