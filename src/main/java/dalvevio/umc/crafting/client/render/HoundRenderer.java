/*
 * Reuses the vanilla wolf renderer, model and textures unchanged and only adds the familiar eyes
 * layer.
 */
package dalvevio.umc.crafting.client.render;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.WolfRenderer;
import net.minecraft.resources.ResourceLocation;

/** Renders the hound on the vanilla wolf model, with familiar eyes. */
public class HoundRenderer extends WolfRenderer {

    private static final ResourceLocation EYES =
            ResourceLocation.fromNamespaceAndPath("umc", "textures/entity/hound_eyes.png");

    public HoundRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Added unconditionally, unlike in the toad and bird renderers, because this constructor
        // takes no familiar flag.
        this.addLayer(new FamiliarEyesLayer<>(this, EYES));
    }
}
