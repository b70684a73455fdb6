/*
 * Declares the server-side KubeJS event group "ThaumaturgeEvents" with one handler per data event.
 * ThaumaturgeDispatcher.postData builds each event around a KubeDataGenerator, posts it only when
 * scripts listen, then flushes it.
 */
package dalvevio.umc.compat.kubejs.thaumaturge.event;

import dev.latvian.mods.kubejs.event.EventGroup;
import dev.latvian.mods.kubejs.event.EventHandler;

import dalvevio.umc.compat.kubejs.thaumaturge.data.AspectsKubeEvent;
import dalvevio.umc.compat.kubejs.thaumaturge.data.BlueprintsKubeEvent;
import dalvevio.umc.compat.kubejs.thaumaturge.data.RawDataKubeEvent;
import dalvevio.umc.compat.kubejs.thaumaturge.data.ResearchKubeEvent;
import dalvevio.umc.compat.kubejs.thaumaturge.data.ScansKubeEvent;

public interface ThaumaturgeEvents {
    EventGroup GROUP = EventGroup.of("ThaumaturgeEvents");

    /**
     * postData posts these handlers in the order listed, from research through to the raw data
     * layer last.
     */
    EventHandler RESEARCH = GROUP.server("research", () -> ResearchKubeEvent.class);
    EventHandler ASPECTS = GROUP.server("aspects", () -> AspectsKubeEvent.class);
    EventHandler SCANS = GROUP.server("scans", () -> ScansKubeEvent.class);
    EventHandler BLUEPRINTS = GROUP.server("blueprints", () -> BlueprintsKubeEvent.class);
    EventHandler DATA = GROUP.server("data", () -> RawDataKubeEvent.class);
}
