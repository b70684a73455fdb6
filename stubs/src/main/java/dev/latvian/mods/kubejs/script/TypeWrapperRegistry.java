// Stand-in for KubeJS's type wrapper registry.
package dev.latvian.mods.kubejs.script;

public interface TypeWrapperRegistry {
}
