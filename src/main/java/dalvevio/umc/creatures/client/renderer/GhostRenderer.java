/*
 * Draws ghosts on the client. The GHOST model layer is baked into a GhostModel once, when the
 * renderer is built. One texture, resolved when the class loads, is returned for every ghost, so
 * the renderer keeps no per-entity state.
 */
package dalvevio.umc.creatures.client.renderer;

import dalvevio.umc.creatures.client.CreaturesModelLayers;
import dalvevio.umc.creatures.client.model.GhostModel;
import dalvevio.umc.creatures.entity.GhostEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/** Render de respaldo: el modelo de cajas con la textura umc:textures/entity/ghost.png. */
public class GhostRenderer extends MobRenderer<GhostEntity, GhostModel> {

    private static final ResourceLocation TEXTURE = CreaturesModelLayers.texture("ghost");

    public GhostRenderer(EntityRendererProvider.Context context) {
        // The third argument is MobRenderer's shadow radius, here 0.4 blocks.
        super(context, new GhostModel(context.bakeLayer(CreaturesModelLayers.GHOST)), 0.4F);
    }

    @Override
    public ResourceLocation getTextureLocation(GhostEntity entity) {
        return TEXTURE;
    }
}
