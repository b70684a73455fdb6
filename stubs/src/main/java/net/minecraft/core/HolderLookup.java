// Stand-in for Minecraft's HolderLookup: the registry access handed to saving and loading.
package net.minecraft.core;

public interface HolderLookup {
	interface Provider {
		/** The entries of a registry: those registered here, and any other key as the vanilla data would hold it. */
		@SuppressWarnings("unchecked")
		default <T> RegistryLookup<T> lookupOrThrow(net.minecraft.resources.ResourceKey<? extends Registry<? extends T>> registry) {
			return key -> java.util.Optional.of(new Holder.Reference<>(key, MappedRegistry.byKey(registry.location())
					.flatMap(r -> ((MappedRegistry<T>) r).getOptional(key.location())).orElse(null)));
		}
	}

	/** One registry's entries, looked up by key. */
	interface RegistryLookup<T> extends HolderGetter<T> {
	}
}
