/*
 * Posts the Witchery KubeJS events. postStartup fires the three startup handlers in the order rite
 * factories, curses, familiars. postData builds the four data events around one shared
 * KubeDataGenerator, posts each event to its server handler, and flushes it once its listeners
 * have run. A RuntimeException is caught and logged to the matching KubeJS console, so it never
 * propagates to the caller.
 */
package dalvevio.umc.compat.kubejs.witchery.event;

import dev.latvian.mods.kubejs.event.EventHandler;
import dev.latvian.mods.kubejs.generator.KubeDataGenerator;
import dev.latvian.mods.kubejs.script.ConsoleJS;
import dev.latvian.mods.kubejs.script.ScriptType;

import dalvevio.umc.compat.kubejs.witchery.data.AltarKubeEvent;
import dalvevio.umc.compat.kubejs.witchery.data.MutagensKubeEvent;
import dalvevio.umc.compat.kubejs.witchery.data.RitesKubeEvent;
import dalvevio.umc.compat.kubejs.witchery.data.ShapesKubeEvent;
import dalvevio.umc.compat.kubejs.witchery.data.WitcheryDataEvent;
import dalvevio.umc.compat.kubejs.witchery.startup.CursesKubeEvent;
import dalvevio.umc.compat.kubejs.witchery.startup.FamiliarsKubeEvent;
import dalvevio.umc.compat.kubejs.witchery.startup.RiteFactoriesKubeEvent;

/**
 * Despachador interno que postea los eventos de registro y los de datos de Witchery.
 */
public final class WitcheryDispatcher {
    private WitcheryDispatcher() {
    }

    /** Postea los eventos de registro (fábricas de ritos, maldiciones, familiares) en startup. */
    public static void postStartup() {
        // One try covers all three posts, so an exception thrown while posting one event skips the
        // events after it in this call.
        try {
            if (EnchantedStartup.RITE_FACTORIES.hasListeners()) {
                EnchantedStartup.RITE_FACTORIES.post(ScriptType.STARTUP, new RiteFactoriesKubeEvent());
            }

            if (EnchantedStartup.CURSES.hasListeners()) {
                EnchantedStartup.CURSES.post(ScriptType.STARTUP, new CursesKubeEvent());
            }

            if (EnchantedStartup.FAMILIARS.hasListeners()) {
                EnchantedStartup.FAMILIARS.post(ScriptType.STARTUP, new FamiliarsKubeEvent());
            }
        } catch (RuntimeException ex) {
            ConsoleJS.STARTUP.error("Fallo al ejecutar los eventos EnchantedStartup", ex);
        }
    }

    /** Postea los eventos de datos (ritos, formas, altar y mutágenos). */
    public static void postData(KubeDataGenerator generator) {
        // All four events are constructed before the listener check. Each one goes through the
        // helper's own try, so a failure in rites still lets shapes, altar and mutagens run.
        postData(EnchantedEvents.RITES, new RitesKubeEvent(generator));
        postData(EnchantedEvents.SHAPES, new ShapesKubeEvent(generator));
        postData(EnchantedEvents.ALTAR, new AltarKubeEvent(generator));
        postData(EnchantedEvents.MUTAGENS, new MutagensKubeEvent(generator));
    }

    private static void postData(EventHandler handler, WitcheryDataEvent event) {
        if (!handler.hasListeners()) {
            return;
        }

        try {
            handler.post(ScriptType.SERVER, event);
            // flush runs only when post returns normally. If a listener throws, the data that
            // event collected is not flushed.
            event.flush();
        } catch (RuntimeException ex) {
            // handler.name completes the message, giving for example "EnchantedEvents.rites".
            ConsoleJS.SERVER.error("Fallo al generar datos de EnchantedEvents." + handler.name, ex);
        }
    }
}
