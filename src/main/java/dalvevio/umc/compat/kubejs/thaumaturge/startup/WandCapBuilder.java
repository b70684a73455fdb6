/*
 * Gathers cost modifiers, craft cost and texture for one wand cap and builds a Thaumaturge WandCap
 * reflectively when build is called. It picks one of two public constructors: the one taking a map
 * of per-aspect costs when any aspectCost was set, otherwise the one taking a list of special
 * aspects with one shared modifier.
 */
package dalvevio.umc.compat.kubejs.thaumaturge.startup;

import dev.latvian.mods.rhino.util.HideFromJS;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeIds;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Builder JavaScript para una tapa de vara ({@code WandCap}).
 *
 * <pre>
 * event.create('infernal')
 *     .baseCost(1.25)
 *     .specialCost(0.5, 'ignis')
 *     .craftCost(64)
 *     .texture('kubejs:textures/models/wand_cap_infernal.png');
 * </pre>
 */
public class WandCapBuilder {
    private final ResourceLocation id;
    /**
     * If a script never sets them, baseCost and specialCost stay at 1.0 and craftCost stays at 1,
     * and these values are passed on unchanged.
     */
    private float baseCost = 1.0f;
    private float specialCost = 1.0f;
    private int craftCost = 1;
    private ResourceLocation texture;
    private final List<ResourceKey<Object>> specialAspects = new ArrayList<>();
    /**
     * Keeps insertion order; setting an aspect a second time keeps its first position but takes
     * the newest modifier.
     */
    private final Map<ResourceKey<Object>, Float> aspectCosts = new LinkedHashMap<>();

    WandCapBuilder(ResourceLocation id) {
        this.id = id;
        // Default texture derived from the id: kubejs:infernal gives
        // kubejs:textures/models/wand_cap_infernal.png, until texture(...) replaces it.
        this.texture = ResourceLocation.fromNamespaceAndPath(id.getNamespace(),
                "textures/models/wand_cap_" + id.getPath() + ".png");
    }

    /** Modificador del coste base. */
    public WandCapBuilder baseCost(float modifier) {
        this.baseCost = modifier;
        return this;
    }

    /** Modificador de coste para los aspectos especiales indicados. */
    public WandCapBuilder specialCost(float modifier, String... aspects) {
        // Each call overwrites the single shared modifier but adds to the aspect list. So
        // specialCost(0.5, 'ignis') followed by specialCost(0.8, 'aqua') leaves both aspects at
        // 0.8, and duplicates are kept.
        this.specialCost = modifier;
        for (String aspect : aspects) specialAspects.add(ThaumaturgeReflect.elementKey("aspect", ThaumaturgeIds.thaumaturge(aspect)));
        return this;
    }

    /** Coste propio de un aspecto. Si se define alguno, se ignoran los aspectos especiales. */
    public WandCapBuilder aspectCost(String aspect, float modifier) {
        aspectCosts.put(ThaumaturgeReflect.elementKey("aspect", ThaumaturgeIds.thaumaturge(aspect)), modifier);
        return this;
    }

    public WandCapBuilder craftCost(int craftCost) {
        this.craftCost = craftCost;
        return this;
    }

    public WandCapBuilder texture(String texture) {
        this.texture = ThaumaturgeIds.withDefault(texture, "kubejs");
        return this;
    }

    @HideFromJS
    ResourceLocation id() {
        return id;
    }

    @HideFromJS
    Object build() {
        Class<?> type = ThaumaturgeReflect.type("wands.WandCap");
        // Any aspectCost entry selects the map constructor, and then the special aspects and
        // specialCost are dropped.
        if (!aspectCosts.isEmpty()) {
            return ThaumaturgeReflect.newInstance(type, List.of(
                    float.class, Map.class, int.class, ResourceLocation.class),
                    baseCost, Map.copyOf(aspectCosts), craftCost, texture);
        }
        return ThaumaturgeReflect.newInstance(type, List.of(
                float.class, List.class, float.class, int.class, ResourceLocation.class),
                baseCost, List.copyOf(specialAspects), specialCost, craftCost, texture);
    }
}
