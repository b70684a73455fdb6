/*
 * Draws imps on the client. The IMP layer is baked into an ImpModel once per renderer, and every
 * imp gets the same static texture resolved through CreaturesModelLayers.texture.
 */
package dalvevio.umc.creatures.client.renderer;

import dalvevio.umc.creatures.client.CreaturesModelLayers;
import dalvevio.umc.creatures.client.model.ImpModel;
import dalvevio.umc.creatures.entity.ImpEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/** Render de respaldo: el modelo de cajas con la textura umc:textures/entity/imp.png. */
public class ImpRenderer extends MobRenderer<ImpEntity, ImpModel> {

    private static final ResourceLocation TEXTURE = CreaturesModelLayers.texture("imp");

    public ImpRenderer(EntityRendererProvider.Context context) {
        // A shadow radius of 0.3 blocks, the smallest of these fixed renderers, to match the small
        // model.
        super(context, new ImpModel(context.bakeLayer(CreaturesModelLayers.IMP)), 0.3F);
    }

    @Override
    public ResourceLocation getTextureLocation(ImpEntity entity) {
        return TEXTURE;
    }
}
