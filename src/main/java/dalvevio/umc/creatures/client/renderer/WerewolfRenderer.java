/*
 * Draws werewolves on the client. The WEREWOLF layer is baked into a WerewolfModel once per
 * renderer, and one shared static texture serves every werewolf.
 */
package dalvevio.umc.creatures.client.renderer;

import dalvevio.umc.creatures.client.CreaturesModelLayers;
import dalvevio.umc.creatures.client.model.WerewolfModel;
import dalvevio.umc.creatures.entity.WerewolfEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/** Render de respaldo: el modelo de cajas con la textura umc:textures/entity/werewolf.png. */
public class WerewolfRenderer extends MobRenderer<WerewolfEntity, WerewolfModel> {

    private static final ResourceLocation TEXTURE = CreaturesModelLayers.texture("werewolf");

    public WerewolfRenderer(EntityRendererProvider.Context context) {
        // The shadow radius is 0.6 blocks, the largest of these renderers, which suits the bigger
        // model.
        super(context, new WerewolfModel(context.bakeLayer(CreaturesModelLayers.WEREWOLF)), 0.6F);
    }

    @Override
    public ResourceLocation getTextureLocation(WerewolfEntity entity) {
        return TEXTURE;
    }
}
