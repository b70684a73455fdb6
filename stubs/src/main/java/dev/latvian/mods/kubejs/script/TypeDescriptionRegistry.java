// Stand-in for KubeJS's type description registry.
package dev.latvian.mods.kubejs.script;

public interface TypeDescriptionRegistry {
}
