/*
 * Collects the texture and opposite trait a script sets for one golem trait, then builds a
 * Thaumaturge GolemTrait reflectively when build is called. It uses the public constructor that
 * takes a ResourceLocation and a ResourceKey.
 */
package dalvevio.umc.compat.kubejs.thaumaturge.startup;

import dev.latvian.mods.rhino.util.HideFromJS;

import java.util.List;

import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeIds;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Builder JavaScript para {@code GolemTrait}. */
public class GolemTraitBuilder {
    private final ResourceLocation id;
    private ResourceLocation icon;
    /**
     * Stays null unless opposite(...) is called, and in that case it is passed to the constructor
     * as null.
     */
    private ResourceKey<Object> opposite;

    GolemTraitBuilder(ResourceLocation id) {
        this.id = id;
    }

    /** Textura del rasgo. Si se omite, usa {@code textures/misc/golem/tag_<id>.png}. */
    public GolemTraitBuilder icon(String texture) {
        this.icon = ThaumaturgeIds.withDefault(texture, "kubejs");
        return this;
    }

    /** Rasgo opuesto, referenciado por id. */
    public GolemTraitBuilder opposite(String trait) {
        // Only a key in the thaumaturge:golem_trait registry is made here, so the opposite trait
        // does not have to be registered when this runs.
        this.opposite = ThaumaturgeReflect.elementKey("golem_trait", ThaumaturgeIds.thaumaturge(trait));
        return this;
    }

    @HideFromJS
    ResourceLocation id() {
        return id;
    }

    @HideFromJS
    Object build() {
        Class<?> type = ThaumaturgeReflect.type("golems.GolemTrait");
        // Without icon(...), the texture comes from the id: kubejs:fiery gives
        // kubejs:textures/misc/golem/tag_fiery.png.
        ResourceLocation texture = icon != null
                ? icon
                : ResourceLocation.fromNamespaceAndPath(
                        id.getNamespace(), "textures/misc/golem/tag_" + id.getPath() + ".png");
        return ThaumaturgeReflect.newInstance(
                type, List.of(ResourceLocation.class, ResourceKey.class), texture, opposite);
    }
}
