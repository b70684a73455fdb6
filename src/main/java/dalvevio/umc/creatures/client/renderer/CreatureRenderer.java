package dalvevio.umc.creatures.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import dalvevio.umc.creatures.client.LocalModelAvailability;
import dalvevio.umc.creatures.client.geo.CreatureGeoModel;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Render de una criatura con modelo geo opcional: el geo cuando el modelo local esta disponible y
 * activado (se consulta en cada uso), y si no el de respaldo que construye la fabrica.
 */
public class CreatureRenderer<T extends Mob & GeoAnimatable> extends EntityRenderer<T> {

    private final String name;
    private final GeoEntityRenderer<T> geo;
    private final EntityRenderer<T> fallback;

    public CreatureRenderer(EntityRendererProvider.Context context, String name, EntityRendererProvider<T> fallback) {
        super(context);
        this.name = name;
        this.geo = new GeoEntityRenderer<>(context, new CreatureGeoModel<>(name));
        this.fallback = fallback.create(context);
    }

    /** El render que se usa ahora. */
    public EntityRenderer<T> current() {
        return LocalModelAvailability.isAvailable(name) ? geo : fallback;
    }

    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack,
            MultiBufferSource bufferSource, int packedLight) {
        current().render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(T entity) {
        return current().getTextureLocation(entity);
    }
}
