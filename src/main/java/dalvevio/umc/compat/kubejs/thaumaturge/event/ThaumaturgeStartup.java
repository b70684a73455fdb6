/*
 * Declares the startup KubeJS event group "ThaumaturgeStartup". ThaumaturgeDispatcher fires a
 * handler when a NeoForge RegisterEvent arrives for a thaumaturge-namespace registry whose path
 * matches it, such as wand_cap for WAND_CAPS. It then flushes the event.
 */
package dalvevio.umc.compat.kubejs.thaumaturge.event;

import dev.latvian.mods.kubejs.event.EventGroup;
import dev.latvian.mods.kubejs.event.EventHandler;

import dalvevio.umc.compat.kubejs.thaumaturge.startup.GolemTraitsKubeEvent;
import dalvevio.umc.compat.kubejs.thaumaturge.startup.MobTraitsKubeEvent;
import dalvevio.umc.compat.kubejs.thaumaturge.startup.WandCapsKubeEvent;
import dalvevio.umc.compat.kubejs.thaumaturge.startup.WandRodsKubeEvent;

public interface ThaumaturgeStartup {
    EventGroup GROUP = EventGroup.of("ThaumaturgeStartup");

    EventHandler WAND_CAPS = GROUP.startup("wandCaps", () -> WandCapsKubeEvent.class);
    EventHandler WAND_RODS = GROUP.startup("wandRods", () -> WandRodsKubeEvent.class);
    EventHandler GOLEM_TRAITS = GROUP.startup("golemTraits", () -> GolemTraitsKubeEvent.class);
    EventHandler MOB_TRAITS = GROUP.startup("mobTraits", () -> MobTraitsKubeEvent.class);
}
