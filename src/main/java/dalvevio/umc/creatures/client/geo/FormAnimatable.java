package dalvevio.umc.creatures.client.geo;

import dalvevio.umc.creatures.entity.geo.CreatureGeoAnimations;

import net.minecraft.world.entity.Entity;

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

    /** GeckoLib pasa el jugador transformado que se anima; sus ticks marcan la animacion. */
    @Override
    public double getTick(Object player) {
        return ((Entity) player).tickCount;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
