// Stand-in for DataFixerUpper's MapLike: read access to the entries of a map value.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.stream.Stream;

public interface MapLike<T> {
	/** The value under the key, or null when absent. */
	T get(T key);

	/** The value under the string key, or null when absent. */
	T get(String key);

	Stream<Pair<T, T>> entries();
}
