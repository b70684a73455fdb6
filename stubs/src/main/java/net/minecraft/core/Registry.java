// Stand-in for Minecraft's Registry: ids mapped to values, in registration order.
package net.minecraft.core;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
	ResourceKey<? extends Registry<T>> key();

	T get(ResourceLocation id);

	default T get(ResourceKey<T> key) {
		return get(key.location());
	}

	Optional<T> getOptional(ResourceLocation id);

	ResourceLocation getKey(T value);

	Optional<ResourceKey<T>> getResourceKey(T value);

	boolean containsKey(ResourceLocation id);

	Set<ResourceLocation> keySet();

	Set<Map.Entry<ResourceKey<T>, T>> entrySet();

	Optional<Holder.Reference<T>> getHolder(ResourceLocation id);

	default Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
		return getHolder(key.location());
	}

	Holder<T> wrapAsHolder(T value);

	/** Reads and writes a value by its id. */
	default com.mojang.serialization.Codec<T> byNameCodec() {
		return ResourceLocation.CODEC.comapFlatMap(id -> getOptional(id)
				.map(com.mojang.serialization.DataResult::success)
				.orElseGet(() -> com.mojang.serialization.DataResult.error(() -> "Unknown registry key in " + key().location() + ": " + id)), this::getKey);
	}

	default java.util.stream.Stream<T> stream() {
		return java.util.stream.StreamSupport.stream(spliterator(), false);
	}

	static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
		((MappedRegistry<V>) registry).register(id, value);
		return value;
	}

	static <V, T extends V> T register(Registry<V> registry, String id, T value) {
		return register(registry, ResourceLocation.parse(id), value);
	}
}
