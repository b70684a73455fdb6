// Stand-in for KubeJS's server (datapack) registry registry.
package dev.latvian.mods.kubejs.registry;

public interface ServerRegistryRegistry {
}
