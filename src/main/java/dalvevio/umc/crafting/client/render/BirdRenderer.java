/*
 * Renders owls and ravens with one model class: the constructor bakes the given layer and derives
 * the body texture from the species name, plus an eyes texture for familiars.
 */
package dalvevio.umc.crafting.client.render;

import dalvevio.umc.crafting.client.model.BirdModel;
import dalvevio.umc.crafting.entity.BirdEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/** Renders owls and ravens, with glowing eyes for familiars. */
public class BirdRenderer extends MobRenderer<BirdEntity, BirdModel<BirdEntity>> {

    private final ResourceLocation texture;

    public BirdRenderer(
            EntityRendererProvider.Context context, ModelLayerLocation layer, String name,
            float shadowRadius, boolean familiar) {
        super(context, new BirdModel<>(context.bakeLayer(layer)), shadowRadius);
        // For example, the name "owl" gives umc:textures/entity/owl.png, and the familiar eyes
        // layer then uses umc:textures/entity/owl_eyes.png.
        this.texture = ResourceLocation.fromNamespaceAndPath(
                "umc", "textures/entity/" + name + ".png");
        if (familiar) {
            this.addLayer(new FamiliarEyesLayer<>(this, ResourceLocation.fromNamespaceAndPath(
                    "umc", "textures/entity/" + name + "_eyes.png")));
        }
    }

    @Override
    public ResourceLocation getTextureLocation(BirdEntity entity) {
        // Every entity this renderer draws gets the same texture, which is built once in the
        // constructor.
        return texture;
    }
}
