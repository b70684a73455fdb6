// Stand-in for KubeJS's record defaults registry.
package dev.latvian.mods.kubejs.script;

public interface RecordDefaultsRegistry {
}
