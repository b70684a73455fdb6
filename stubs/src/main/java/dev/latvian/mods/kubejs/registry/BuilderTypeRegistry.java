// Stand-in for KubeJS's BuilderTypeRegistry: plug-ins add, per registry, the builder types that scripts can create.
package dev.latvian.mods.kubejs.registry;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface BuilderTypeRegistry {
	<T> void of(ResourceKey<Registry<T>> registry, Consumer<Callback<T>> callback);

	interface Callback<T> {
		void add(ResourceLocation type, Class<? extends BuilderBase<? extends T>> builderType, BuilderFactory factory);
	}
}
