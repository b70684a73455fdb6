/*
 * Draws vampires on the client. The VAMPIRE layer is baked into a VampireModel once, when the
 * renderer is built, and one static texture serves every vampire.
 */
package dalvevio.umc.creatures.client.renderer;

import dalvevio.umc.creatures.client.CreaturesModelLayers;
import dalvevio.umc.creatures.client.model.VampireModel;
import dalvevio.umc.creatures.entity.VampireEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/** Render de respaldo: el modelo de cajas con la textura umc:textures/entity/vampire.png. */
public class VampireRenderer extends MobRenderer<VampireEntity, VampireModel> {

    private static final ResourceLocation TEXTURE = CreaturesModelLayers.texture("vampire");

    public VampireRenderer(EntityRendererProvider.Context context) {
        // The shadow radius is 0.5 blocks. This equals the servant renderer's radius and sits
        // between the imp's 0.3 and the werewolf's 0.6.
        super(context, new VampireModel(context.bakeLayer(CreaturesModelLayers.VAMPIRE)), 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(VampireEntity entity) {
        return TEXTURE;
    }
}
