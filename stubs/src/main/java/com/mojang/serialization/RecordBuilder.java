// Stand-in for DataFixerUpper's RecordBuilder: collects the fields of a map value, then builds it.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface RecordBuilder<T> {
	DynamicOps<T> ops();

	RecordBuilder<T> add(T key, T value);

	RecordBuilder<T> add(T key, DataResult<T> value);

	RecordBuilder<T> withErrorsFrom(DataResult<?> result);

	/** Merges the collected fields into {@code prefix} (an empty value gives a new map). */
	DataResult<T> build(T prefix);

	default RecordBuilder<T> add(final String key, final T value) { return add(ops().createString(key), value); }

	default RecordBuilder<T> add(final String key, final DataResult<T> value) { return add(ops().createString(key), value); }

	default DataResult<T> build(final DataResult<T> prefix) { return prefix.flatMap(this::build); }

	final class MapBuilder<T> implements RecordBuilder<T> {
		private final DynamicOps<T> ops;
		private final Map<T, T> entries = new LinkedHashMap<>();
		private final List<String> errors = new ArrayList<>();

		public MapBuilder(final DynamicOps<T> ops) { this.ops = ops; }

		@Override
		public DynamicOps<T> ops() { return ops; }

		@Override
		public RecordBuilder<T> add(final T key, final T value) {
			entries.put(key, value);
			return this;
		}

		@Override
		public RecordBuilder<T> add(final T key, final DataResult<T> value) {
			withErrorsFrom(value);
			// A failed value's partial result is not put into the map here, whereas
			// DataFixerUpper's builder still adds a present partial alongside the error.
			value.result().ifPresent(v -> entries.put(key, v));
			return this;
		}

		@Override
		public RecordBuilder<T> withErrorsFrom(final DataResult<?> result) {
			result.error().ifPresent(e -> errors.add(e.message()));
			return this;
		}

		@Override
		public DataResult<T> build(final T prefix) {
			final DataResult<T> merged = ops.mergeToMap(prefix, entries);
			if (errors.isEmpty()) return merged;
			final String message = String.join("; ", errors);
			return DataResult.error(() -> message, merged.result().orElse(null));
		}
	}
}
