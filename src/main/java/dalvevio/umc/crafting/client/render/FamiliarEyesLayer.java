/*
 * Adds an emissive overlay on top of an entity's model by giving EyesLayer a render type built
 * from the texture passed in.
 */
package dalvevio.umc.crafting.client.render;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** Draws a familiar's separate eyes texture so the eyes keep shining in the dark. */
public class FamiliarEyesLayer<T extends Entity, M extends EntityModel<T>> extends EyesLayer<T, M> {

    private final RenderType renderType;

    public FamiliarEyesLayer(RenderLayerParent<T, M> parent, ResourceLocation texture) {
        super(parent);
        // Built once here so that renderType() returns the same object every frame instead of
        // creating one on each call.
        this.renderType = RenderType.eyes(texture);
    }

    @Override
    public RenderType renderType() {
        return renderType;
    }
}
