/*
 * Builds the model layer locations for the creatures under the "umc" namespace, each with the
 * layer name "main", plus a helper that gives the matching texture path.
 */
package dalvevio.umc.creatures.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

/** Capas de las criaturas (namespace propio del mod, no "minecraft"). */
public final class CreaturesModelLayers {

    public static final ModelLayerLocation WEREWOLF = layer("werewolf");
    public static final ModelLayerLocation VAMPIRE = layer("vampire");
    public static final ModelLayerLocation GHOST = layer("ghost");
    public static final ModelLayerLocation IMP = layer("imp");
    public static final ModelLayerLocation ENT = layer("ent");
    public static final ModelLayerLocation ZOMBIE_SERVANT = layer("zombie_servant");
    public static final ModelLayerLocation SKELETON_SERVANT = layer("skeleton_servant");

    private CreaturesModelLayers() {}

    /**
     * For example, "imp" gives location umc:imp with layer "main".
     */
    private static ModelLayerLocation layer(String name) {
        return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("umc", name), "main");
    }

    /** Ruta de textura hermana de una capa (mismo nombre, prefijo textures/entity). */
    public static ResourceLocation texture(String name) {
        // For example, texture("ghost") gives umc:textures/entity/ghost.png. The name is only
        // concatenated and is not checked against existing resources.
        return ResourceLocation.fromNamespaceAndPath("umc", "textures/entity/" + name + ".png");
    }
}
