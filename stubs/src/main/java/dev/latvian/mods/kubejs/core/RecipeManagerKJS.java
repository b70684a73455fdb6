// Stand-in for KubeJS's extension of the recipe manager.
package dev.latvian.mods.kubejs.core;

public interface RecipeManagerKJS {
}
