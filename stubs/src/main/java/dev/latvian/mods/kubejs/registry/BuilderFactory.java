// Stand-in for KubeJS's BuilderFactory: makes a builder of one type for an id.
package dev.latvian.mods.kubejs.registry;

import net.minecraft.resources.ResourceLocation;

@FunctionalInterface
public interface BuilderFactory {
	BuilderBase<?> createBuilder(ResourceLocation id);
}
