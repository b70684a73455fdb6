// Stand-in for GeckoLib's GeoReplacedEntityRenderer: renders an entity as another, animated, model (nothing is drawn here).
package software.bernie.geckolib.renderer;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoReplacedEntityRenderer<E extends Entity, T extends GeoAnimatable> extends EntityRenderer<E> {
	protected final GeoModel<T> model;
	protected final T animatable;

	public GeoReplacedEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model, T animatable) {
		super(context);
		this.model = model;
		this.animatable = animatable;
	}

	public GeoModel<T> getGeoModel() { return model; }
	public T getAnimatable() { return animatable; }

	@Override
	public ResourceLocation getTextureLocation(E entity) {
		return model.getTextureResource(animatable);
	}
}
