/*
 * Declares the KubeJS event group for startup scripts, with handlers for rite factories, curses
 * and familiars. Each handler is bound to the event class that its listeners receive, and
 * WitcheryDispatcher.postStartup posts them in that order.
 */
package dalvevio.umc.compat.kubejs.witchery.event;

import dev.latvian.mods.kubejs.event.EventGroup;
import dev.latvian.mods.kubejs.event.EventHandler;

import dalvevio.umc.compat.kubejs.witchery.startup.CursesKubeEvent;
import dalvevio.umc.compat.kubejs.witchery.startup.FamiliarsKubeEvent;
import dalvevio.umc.compat.kubejs.witchery.startup.RiteFactoriesKubeEvent;

/**
 * Eventos KubeJS de registro de Witchery (scripts de startup).
 */
@SuppressWarnings("unused")
public interface EnchantedStartup {
    EventGroup GROUP = EventGroup.of("EnchantedStartup");

    /**
     * GROUP.startup ties each handler to startup scripts. The string is the name scripts use under
     * EnchantedStartup.
     */
    EventHandler RITE_FACTORIES = GROUP.startup("riteFactories", () -> RiteFactoriesKubeEvent.class);
    EventHandler CURSES = GROUP.startup("curses", () -> CursesKubeEvent.class);
    EventHandler FAMILIARS = GROUP.startup("familiars", () -> FamiliarsKubeEvent.class);
}
