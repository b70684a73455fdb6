/*
 * Immutable data handed to a throwable brew's splash callback: the thrower, which may be null,
 * plus the level and the impact position.
 */
package dalvevio.umc.compat.kubejs.witchery.item;

import dev.latvian.mods.rhino.util.HideFromJS;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Datos del impacto de un {@link ThrowableBrewItemBuilder}.
 */
public class BrewSplashContext {
    public final @Nullable Entity owner;
    public final Level level;
    public final Vec3 pos;

    /**
     * Hidden from scripts, which only read these fields and never construct the context
     * themselves.
     */
    @HideFromJS
    public BrewSplashContext(@Nullable Entity owner, Level level, Vec3 pos) {
        this.owner = owner;
        this.level = level;
        this.pos = pos;
    }
}
