/*
 * Mob renderer for the ent. It bakes the ENT layer into `EntModel` and always draws one fixed
 * texture.
 */
package dalvevio.umc.creatures.client.renderer;

import dalvevio.umc.creatures.client.CreaturesModelLayers;
import dalvevio.umc.creatures.client.model.EntModel;
import dalvevio.umc.creatures.entity.EntEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/** Render de respaldo: el modelo de cajas con la textura umc:textures/entity/ent.png. */
public class EntRenderer extends MobRenderer<EntEntity, EntModel> {

    private static final ResourceLocation TEXTURE = CreaturesModelLayers.texture("ent");

    public EntRenderer(EntityRendererProvider.Context context) {
        // 1.2F is the shadow radius passed to `MobRenderer`.
        super(context, new EntModel(context.bakeLayer(CreaturesModelLayers.ENT)), 1.2F);
    }

    @Override
    public ResourceLocation getTextureLocation(EntEntity entity) {
        // Returns the same texture whatever the entity's state.
        return TEXTURE;
    }
}
