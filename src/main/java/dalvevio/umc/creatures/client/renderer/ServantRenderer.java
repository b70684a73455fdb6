/*
 * Draws every kind of undead servant with one class. Each servant type gets its own instance,
 * built with the model layer and texture name the caller passes in. The texture is resolved once
 * in the constructor and then reused for every entity that instance draws.
 */
package dalvevio.umc.creatures.client.renderer;

import dalvevio.umc.creatures.client.CreaturesModelLayers;
import dalvevio.umc.creatures.client.model.ServantModel;
import dalvevio.umc.creatures.entity.UndeadServantEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/** Render de un siervo no muerto: su capa y la textura hermana de su nombre. */
public class ServantRenderer extends MobRenderer<UndeadServantEntity, ServantModel> {

    private final ResourceLocation texture;

    /**
     * The layer and the name must describe the same kind. A mismatched pair would draw one
     * servant's geometry with another servant's texture, because nothing here checks that they
     * agree.
     */
    public ServantRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer, String name) {
        super(context, new ServantModel(context.bakeLayer(layer)), 0.5F);
        this.texture = CreaturesModelLayers.texture(name);
    }

    @Override
    public ResourceLocation getTextureLocation(UndeadServantEntity entity) {
        return texture;
    }
}
