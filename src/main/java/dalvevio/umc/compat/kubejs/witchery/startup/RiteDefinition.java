/*
 * Builder for a scripted rite factory. RiteFactoriesKubeEvent creates it and registers a codec
 * built from it, and scripts then fill it through the chaining setters. The accessors hidden from
 * JS expose the stored values. Any callback the script never sets stays null.
 */
package dalvevio.umc.compat.kubejs.witchery.startup;

import dev.latvian.mods.rhino.util.HideFromJS;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Builder de una rito scripted: guarda sus callbacks, duración y outputs.
 */
public class RiteDefinition {
    private final ResourceLocation id;

    private Function<RiteContext, Object> onStart;
    private Function<RiteContext, Object> onTick;
    private Consumer<RiteContext> onStop;
    /**
     * Stays 0 until duration() is called.
     */
    private int duration;
    /**
     * Outputs build up across calls. For example, output(a) followed by output(b, c) leaves [a, b,
     * c], and nothing in this class removes them.
     */
    private final List<ItemStack> outputs = new ArrayList<>();

    RiteDefinition(ResourceLocation id) {
        this.id = id;
    }

    public RiteDefinition onStart(Function<RiteContext, Object> callback) {
        this.onStart = callback;
        return this;
    }

    public RiteDefinition onTick(Function<RiteContext, Object> callback) {
        this.onTick = callback;
        return this;
    }

    public RiteDefinition onStop(Consumer<RiteContext> callback) {
        this.onStop = callback;
        return this;
    }

    public RiteDefinition duration(int ticks) {
        this.duration = ticks;
        return this;
    }

    public RiteDefinition output(ItemStack... output) {
        // List.of throws NullPointerException if any element is null, so a null stack fails here
        // before the list is changed.
        this.outputs.addAll(List.of(output));
        return this;
    }

    @HideFromJS
    public ResourceLocation id() {
        return id;
    }

    @HideFromJS
    public Function<RiteContext, Object> start() {
        return onStart;
    }

    @HideFromJS
    public Function<RiteContext, Object> tick() {
        return onTick;
    }

    @HideFromJS
    public Consumer<RiteContext> stop() {
        return onStop;
    }

    @HideFromJS
    public int durationTicks() {
        return duration;
    }

    /** Los fijados, o {@code null} si no hay ninguno. */
    @HideFromJS
    public List<ItemStack> outputStacks() {
        // Empty gives null rather than an empty list. Otherwise List.copyOf returns an
        // unmodifiable snapshot, so later output() calls do not change a list that was already
        // handed out.
        return outputs.isEmpty() ? null : List.copyOf(outputs);
    }
}
