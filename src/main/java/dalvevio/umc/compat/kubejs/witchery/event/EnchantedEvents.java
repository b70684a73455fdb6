package dalvevio.umc.compat.kubejs.witchery.event;

import dev.latvian.mods.kubejs.event.EventGroup;
import dev.latvian.mods.kubejs.event.EventHandler;

import dalvevio.umc.compat.kubejs.witchery.data.AltarKubeEvent;
import dalvevio.umc.compat.kubejs.witchery.data.MutagensKubeEvent;
import dalvevio.umc.compat.kubejs.witchery.data.RitesKubeEvent;
import dalvevio.umc.compat.kubejs.witchery.data.ShapesKubeEvent;

/**
 * Eventos KubeJS de datos de Witchery. Los handlers de datos son de servidor.
 */
@SuppressWarnings("unused")
public interface EnchantedEvents {
    /**
     * Scripts reach these handlers through this group name (EnchantedEvents.rites, and so on), so
     * renaming it breaks existing scripts.
     */
    EventGroup GROUP = EventGroup.of("EnchantedEvents");

    /**
     * Data handlers run on the server. WitcheryDispatcher posts each one only when a script
     * listens, then writes out the data.
     */
    EventHandler RITES = GROUP.server("rites", () -> RitesKubeEvent.class);
    EventHandler SHAPES = GROUP.server("shapes", () -> ShapesKubeEvent.class);
    /** Datos del altar. */
    EventHandler ALTAR = GROUP.server("altar", () -> AltarKubeEvent.class);
    /** Datos de los mutágenos. */
    EventHandler MUTAGENS = GROUP.server("mutagens", () -> MutagensKubeEvent.class);
}
