package dalvevio.umc.compat.kubejs.witchery.startup;

import dev.latvian.mods.rhino.util.HideFromJS;

import net.minecraft.server.level.ServerPlayer;

/**
 * Estado que se pasa a los hooks de una maldición (tick, onInitialise, onRemove).
 */
public class CurseContext {
    /**
     * The constructor is hidden from JS, so scripts can only read these fields. A new context is
     * built for every hook call.
     */
    public final ServerPlayer target;
    public final int strength;
    public final long age;

    @HideFromJS
    public CurseContext(ServerPlayer target, int strength, long age) {
        this.target = target;
        this.strength = strength;
        this.age = age;
    }
}
