/*
 * Builds a scriptable throwable brew item. Script calls collect effect suppliers, a radius, a
 * colour and an optional splash callback, and createObject freezes them into a
 * ScriptedThrowableBrewItem. On impact, on the server only, that item gives every living entity in
 * a box around the hit point a fresh instance of each effect, then passes a BrewSplashContext to
 * the callback.
 */
package dalvevio.umc.compat.kubejs.witchery.item;

import dev.latvian.mods.kubejs.item.ItemBuilder;
import dev.latvian.mods.rhino.util.HideFromJS;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.favouriteless.enchanted.common.items.brews.ThrowableBrewItem;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Brebaje arrojadizo scriptable basado en el {@link ThrowableBrewItem} nativo. Al impactar aplica los
 * efectos a las entidades cercanas y dispara el callback.
 */
public class ThrowableBrewItemBuilder extends ItemBuilder {
    private static final double DEFAULT_RADIUS = 4.0;
    /**
     * White, with no alpha bits set.
     */
    private static final int DEFAULT_COLOUR = 0xFFFFFF;

    /**
     * Suppliers delay the registry lookup until impact, so an unknown effect id throws
     * IllegalStateException only when the brew lands.
     */
    private final transient List<Supplier<MobEffectInstance>> effects = new ArrayList<>();
    private transient Consumer<BrewSplashContext> splashCallback;
    private transient double radius = DEFAULT_RADIUS;
    private transient int brewColour = DEFAULT_COLOUR;

    public ThrowableBrewItemBuilder(ResourceLocation id) {
        super(id);
        texture("enchanted:item/brew_of_love");
        maxStackSize = 16;
    }

    /**
     * Efecto a aplicar en el área del impacto (el nombre acepta {@code "modid:id"} o {@code "id"}
     * -> {@code minecraft}). Se acumulan varios.
     */
    public ThrowableBrewItemBuilder effect(String effectId, int durationTicks, int amplifier) {
        this.effects.add(WitcheryEffects.effect(effectId, durationTicks, amplifier));
        return this;
    }

    /** Radio de efecto del estallido, en bloques (por defecto 4). */
    public ThrowableBrewItemBuilder radius(double radius) {
        this.radius = radius;
        return this;
    }

    /**
     * Color del brebaje (sin alpha). Por defecto blanco ({@code 0xFFFFFF}).
     */
    public ThrowableBrewItemBuilder brewColour(long colour) {
        // The cast keeps only the low 32 bits of the long, so a value such as 0xFF0000 passes
        // through unchanged.
        this.brewColour = (int) colour;
        return this;
    }

    /** Script que se ejecuta tras aplicar los efectos. */
    public ThrowableBrewItemBuilder onSplash(Consumer<BrewSplashContext> callback) {
        this.splashCallback = callback;
        return this;
    }

    @HideFromJS
    @Override
    public Item createObject() {
        // List.copyOf snapshots the effects, so later effect() calls don't change an item that has
        // already been built. splashCallback may still be null.
        return new ScriptedThrowableBrewItem(createItemProperties(), List.copyOf(effects), splashCallback,
                radius, brewColour);
    }

    private static class ScriptedThrowableBrewItem extends ThrowableBrewItem {
        private final List<Supplier<MobEffectInstance>> effects;
        private final Consumer<BrewSplashContext> callback;
        private final double radius;
        private final int colour;

        ScriptedThrowableBrewItem(Properties properties, List<Supplier<MobEffectInstance>> effects, Consumer<BrewSplashContext> callback, double radius, int colour) {
            super(properties);
            this.effects = effects;
            this.callback = callback;
            this.radius = radius;
            this.colour = colour;
        }

        @Override
        public void applyEffect(@Nullable Entity owner, Level level, Vec3 pos) {
            // Returning early on the client means the effects and the callback run only on the
            // server.
            if(level.isClientSide) return;

            // A zero-size box inflated by radius on every axis is a cube with side 2*radius, not a
            // sphere. With radius 4 and pos (10, 64, 10) it spans 6 to 14 on x and z and 60 to 68
            // on y.
            AABB area = new AABB(pos, pos).inflate(radius);
            for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, area)) {
                // Calling get once per entity gives each entity its own MobEffectInstance.
                effects.forEach(effect -> entity.addEffect(effect.get()));
            }

            // Runs once per impact, after the effects, even when no entity was in range.
            if(callback != null) callback.accept(new BrewSplashContext(owner, level, pos));
        }

        @Override
        public int getColour() {
            return colour;
        }
    }
}
