// Stand-in for KubeJS's class filter (which classes scripts may load).
package dev.latvian.mods.kubejs.plugin;

public interface ClassFilter {
}
