package dalvevio.umc.compat.kubejs.witchery.startup;

import dev.latvian.mods.kubejs.script.ConsoleJS;

import java.util.function.Consumer;

import net.favouriteless.enchanted.api.curses.Curse;
import net.minecraft.server.level.ServerPlayer;

/**
 * Maldición de Enchanted cuya lógica vive en una {@link CurseDefinition} de KubeJS.
 */
public class ScriptedCurse implements Curse {
    private final CurseDefinition definition;

    public ScriptedCurse(CurseDefinition definition) {
        this.definition = definition;
    }

    /**
     * Errors in onInitialise and onRemove are only logged, and unlike tick these hooks stay
     * enabled.
     */
    public void onInitialise(ServerPlayer target, int strength, long age) {
        run(definition.initialiseCallback(), target, strength, age, "onInitialise");
    }

    public void onRemove(ServerPlayer target, int strength, long age) {
        run(definition.removeCallback(), target, strength, age, "onRemove");
    }

    public void tick(ServerPlayer target, int strength, long age) {
        // Se lee de la definición en cada tick, porque un error lo puede haber desactivado.
        Consumer<CurseContext> callback = definition.tickCallback();
        if (callback == null)
            return;
        try {
            callback.accept(new CurseContext(target, strength, age));
        } catch (Exception ex) {
            // Se desactiva el tick para no repetir el mismo error en cada tick.
            definition.disableTick();
            ConsoleJS.STARTUP.error("Error en el tick de la maldicion " + definition.id() + ", se desactiva su tick", ex);
        }
    }

    /**
     * Whatever the script set with maxStrength, or 2 by default.
     */
    public int getMaxStrength() {
        return definition.strengthLimit();
    }

    @Override
    public Type<?> type() {
        return definition.type();
    }

    /**
     * A missing hook is skipped. Only Exception is caught, so an Error still propagates.
     */
    private void run(Consumer<CurseContext> callback, ServerPlayer target, int strength, long age, String hook) {
        if (callback == null)
            return;
        try {
            callback.accept(new CurseContext(target, strength, age));
        } catch (Exception ex) {
            ConsoleJS.STARTUP.error("Error en " + hook + " de la maldicion " + definition.id(), ex);
        }
    }
}
