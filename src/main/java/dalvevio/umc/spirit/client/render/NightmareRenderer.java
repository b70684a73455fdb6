/*
 * Renders nightmare entities with a `NightmareModel` baked from its registered layer, a fixed
 * texture and the glowing-eyes layer.
 */
package dalvevio.umc.spirit.client.render;

import dalvevio.umc.spirit.entity.Nightmare;
import dalvevio.umc.spirit.registry.SpiritWorld;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/** Renders the nightmare with its glowing eyes layer. */
public class NightmareRenderer extends MobRenderer<Nightmare, NightmareModel> {

    private static final ResourceLocation TEXTURE =
            SpiritWorld.id("textures/entity/nightmare.png");

    public NightmareRenderer(EntityRendererProvider.Context context) {
        // `0.45f` is the shadow radius passed to `MobRenderer`.
        super(context, new NightmareModel(context.bakeLayer(NightmareModel.LAYER)), 0.45f);
        // The layer takes this renderer as its parent so it draws with the same model.
        addLayer(new NightmareEyesLayer(this));
    }

    @Override
    public ResourceLocation getTextureLocation(Nightmare entity) {
        return TEXTURE;
    }
}
