// Stand-in for DataFixerUpper's DynamicOps: how to build and read values of one format (JSON here).
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
	T empty();

	T createNumeric(Number value);

	T createString(String value);

	T createBoolean(boolean value);

	T createList(Stream<T> values);

	T createMap(Stream<Pair<T, T>> entries);

	DataResult<Number> getNumberValue(T input);

	DataResult<String> getStringValue(T input);

	DataResult<Boolean> getBooleanValue(T input);

	DataResult<Stream<T>> getStream(T input);

	DataResult<MapLike<T>> getMap(T input);

	/** A copy of {@code map} (or a new map when it is empty) with the key set to the value. */
	DataResult<T> mergeToMap(T map, T key, T value);

	<U> U convertTo(DynamicOps<U> outOps, T input);

	default T createInt(final int value) { return createNumeric(value); }

	default T createLong(final long value) { return createNumeric(value); }

	default T createFloat(final float value) { return createNumeric(value); }

	default T createDouble(final double value) { return createNumeric(value); }

	default T createShort(final short value) { return createNumeric(value); }

	default T createByte(final byte value) { return createNumeric(value); }

	default DataResult<Stream<Pair<T, T>>> getMapValues(final T input) { return getMap(input).map(MapLike::entries); }

	default DataResult<T> mergeToMap(final T map, final Map<T, T> values) {
		if (map == null || map.equals(empty())) {
			return DataResult.success(createMap(values.entrySet().stream().map(e -> Pair.of(e.getKey(), e.getValue()))));
		}
		DataResult<T> result = DataResult.success(map);
		for (final Map.Entry<T, T> e : values.entrySet()) result = result.flatMap(m -> mergeToMap(m, e.getKey(), e.getValue()));
		return result;
	}

	default RecordBuilder<T> mapBuilder() { return new RecordBuilder.MapBuilder<>(this); }
}
