// Stand-in for KubeJS's StartupEvents: the startup scripts' registry event, posted for each registry that has builder types.
package dev.latvian.mods.kubejs.plugin.builtin.event;

import dev.latvian.mods.kubejs.event.EventGroup;
import dev.latvian.mods.kubejs.event.EventHandler;
import dev.latvian.mods.kubejs.registry.RegistryKubeEvent;

public interface StartupEvents {
	EventGroup GROUP = EventGroup.of("StartupEvents");

	EventHandler REGISTRY = GROUP.startup("registry", () -> RegistryKubeEvent.class);
}
