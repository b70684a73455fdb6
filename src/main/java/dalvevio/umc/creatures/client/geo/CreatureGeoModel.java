/*
 * GeckoLib model that resolves geo, texture and animation resources for one creature from the name
 * given at construction. Every animatable instance gets the same three resources.
 */
package dalvevio.umc.creatures.client.geo;

import dalvevio.umc.creatures.client.CreaturesModelLayers;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

/** Modelo geo local de una criatura: geo, textura y animaciones bajo su nombre. */
public class CreatureGeoModel<T extends GeoAnimatable> extends GeoModel<T> {

    private final String name;

    public CreatureGeoModel(String name) {
        this.name = name;
    }

    public static ResourceLocation modelPath(String name) {
        // For "ent" this gives umc:geo/entity/ent.geo.json.
        return ResourceLocation.fromNamespaceAndPath("umc", "geo/entity/" + name + ".geo.json");
    }

    public static ResourceLocation animationPath(String name) {
        // For "ent" this gives umc:animations/entity/ent.animation.json.
        return ResourceLocation.fromNamespaceAndPath("umc", "animations/entity/" + name + ".animation.json");
    }

    @Override
    public ResourceLocation getModelResource(T animatable) {
        return modelPath(name);
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        // The texture path is built by `CreaturesModelLayers` rather than here, unlike the other
        // two resources.
        return CreaturesModelLayers.texture(name);
    }

    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        return animationPath(name);
    }
}
