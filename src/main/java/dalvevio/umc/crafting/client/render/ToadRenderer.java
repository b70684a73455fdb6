/*
 * Draws toads with the toad model baked from its layer and a single fixed body texture; the
 * familiar flag only decides whether the glowing eyes layer is added.
 */
package dalvevio.umc.crafting.client.render;

import dalvevio.umc.crafting.client.model.ToadModel;
import dalvevio.umc.crafting.entity.ToadEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/** Renders toads, with glowing eyes for familiars. */
public class ToadRenderer extends MobRenderer<ToadEntity, ToadModel<ToadEntity>> {

    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("umc", "textures/entity/toad.png");
    private static final ResourceLocation EYES =
            ResourceLocation.fromNamespaceAndPath("umc", "textures/entity/toad_eyes.png");

    public ToadRenderer(EntityRendererProvider.Context context, boolean familiar) {
        // The shadow radius of 0.35 is slightly larger than the birds' 0.3 and 0.25.
        super(context, new ToadModel<>(context.bakeLayer(ToadModel.LAYER)), 0.35F);
        if (familiar) {
            this.addLayer(new FamiliarEyesLayer<>(this, EYES));
        }
    }

    @Override
    public ResourceLocation getTextureLocation(ToadEntity entity) {
        // Wild and familiar toads share this texture, so only the eyes layer tells them apart.
        return TEXTURE;
    }
}
