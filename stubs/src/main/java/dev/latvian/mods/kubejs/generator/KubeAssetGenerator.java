// Stand-in for KubeJS's asset generator.
package dev.latvian.mods.kubejs.generator;

public interface KubeAssetGenerator {
}
