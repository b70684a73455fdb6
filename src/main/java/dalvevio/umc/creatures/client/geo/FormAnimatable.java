package dalvevio.umc.creatures.client.geo;

import dalvevio.umc.creatures.entity.geo.CreatureGeoAnimations;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/** Lo que anima el modelo geo de un jugador transformado: paseo/reposo y ataque de la forma. */
public class FormAnimatable implements GeoAnimatable {

    private final String name;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public FormAnimatable(String name) {
        this.name = name;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        CreatureGeoAnimations.register(controllers, name, this);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
