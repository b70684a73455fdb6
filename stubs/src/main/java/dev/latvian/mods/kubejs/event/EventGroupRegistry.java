// Stand-in for KubeJS's event group registry: plug-ins hand it their groups in registerEvents.
package dev.latvian.mods.kubejs.event;

@FunctionalInterface
public interface EventGroupRegistry {
	void register(EventGroup group);
}
