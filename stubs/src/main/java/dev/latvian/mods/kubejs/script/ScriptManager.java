// Stand-in for KubeJS's script manager.
package dev.latvian.mods.kubejs.script;

public interface ScriptManager {
}
