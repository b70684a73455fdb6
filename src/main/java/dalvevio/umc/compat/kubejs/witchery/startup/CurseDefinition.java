/*
 * Holds one scripted curse's settings and callbacks. Scripts chain the public setters, which all
 * return this, while the accessors hidden from JS let ScriptedCurse read the values at runtime.
 * The curse Type is built once in the constructor. Its factory and its unit codec each produce a
 * new ScriptedCurse bound to this definition, so decoded curses store no fields of their own.
 * Curses read callbacks from this shared object on every hook, so a later setter call or
 * disableTick also changes curses that already exist.
 */
package dalvevio.umc.compat.kubejs.witchery.startup;

import com.mojang.serialization.MapCodec;

import dev.latvian.mods.rhino.util.HideFromJS;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.favouriteless.enchanted.api.curses.Curse;
import net.minecraft.resources.ResourceLocation;

/**
 * Datos y callbacks de una maldición scripted; {@link ScriptedCurse} los usa en runtime.
 */
public class CurseDefinition {
    /**
     * maxStrength stays at 2 unless the script calls maxStrength().
     */
    private static final int DEFAULT_MAX_STRENGTH = 2;

    private final ResourceLocation id;
    private final Curse.Type<ScriptedCurse> type;

    private int maxStrength = DEFAULT_MAX_STRENGTH;
    private Consumer<CurseContext> onInitialise;
    private Consumer<CurseContext> onRemove;
    /**
     * A callback left null is skipped by ScriptedCurse.
     */
    private Consumer<CurseContext> onTick;

    CurseDefinition(ResourceLocation id) {
        this.id = id;
        Supplier<ScriptedCurse> factory = () -> new ScriptedCurse(this);
        // The same supplier serves both as the type's factory and inside MapCodec.unit, so both
        // creation paths produce an equivalent curse.
        this.type = new Curse.Type<>(id, factory, MapCodec.unit(factory));
    }

    public CurseDefinition maxStrength(int value) {
        this.maxStrength = value;
        return this;
    }

    public CurseDefinition onInitialise(Consumer<CurseContext> callback) {
        this.onInitialise = callback;
        return this;
    }

    public CurseDefinition onRemove(Consumer<CurseContext> callback) {
        this.onRemove = callback;
        return this;
    }

    public CurseDefinition tick(Consumer<CurseContext> callback) {
        this.onTick = callback;
        return this;
    }

    @HideFromJS
    public ResourceLocation id() {
        return id;
    }

    @HideFromJS
    public Curse.Type<ScriptedCurse> type() {
        return type;
    }

    @HideFromJS
    public int strengthLimit() {
        return maxStrength;
    }

    @HideFromJS
    public Consumer<CurseContext> initialiseCallback() {
        return onInitialise;
    }

    @HideFromJS
    public Consumer<CurseContext> removeCallback() {
        return onRemove;
    }

    @HideFromJS
    public Consumer<CurseContext> tickCallback() {
        return onTick;
    }

    /**
     * ScriptedCurse calls this after a tick callback throws. Every curse of this type shares the
     * definition, so ticking stops for all of them.
     */
    @HideFromJS
    public void disableTick() {
        this.onTick = null;
    }
}
