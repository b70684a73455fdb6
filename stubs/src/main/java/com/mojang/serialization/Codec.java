// Stand-in for DataFixerUpper's Codec: a small working replacement that encodes and decodes values through DynamicOps (JSON).
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.Stream;

public interface Codec<A> {
	/** Reads a value; the pair's second element is the input left over. */
	<T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

	/** Writes a value, merging it into {@code prefix} where that matters. */
	<T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

	Codec<String> STRING = primitive("String", DynamicOps::getStringValue, DynamicOps::createString);
	Codec<Boolean> BOOL = primitive("Bool", DynamicOps::getBooleanValue, DynamicOps::createBoolean);
	Codec<Integer> INT = primitive("Int", (o, v) -> o.getNumberValue(v).map(Number::intValue), DynamicOps::createInt);
	Codec<Long> LONG = primitive("Long", (o, v) -> o.getNumberValue(v).map(Number::longValue), DynamicOps::createLong);
	Codec<Float> FLOAT = primitive("Float", (o, v) -> o.getNumberValue(v).map(Number::floatValue), DynamicOps::createFloat);
	Codec<Double> DOUBLE = primitive("Double", (o, v) -> o.getNumberValue(v).map(Number::doubleValue), DynamicOps::createDouble);
	/**
	 * Encoding here always converts the Dynamic's value and drops the prefix; in DataFixerUpper an
	 * empty value returns the prefix and a map is merged into it.
	 */
	@SuppressWarnings("unchecked")
	Codec<Dynamic<?>> PASSTHROUGH = primitive("Passthrough", (o, v) -> DataResult.success(new Dynamic<>(o, v)),
			(o, d) -> ((Dynamic<Object>) d).getOps().convertTo(o, d.getValue()));

	default <T> DataResult<A> parse(final DynamicOps<T> ops, final T input) { return decode(ops, input).map(Pair::getFirst); }

	default <T> DataResult<A> parse(final Dynamic<T> input) { return parse(input.getOps(), input.getValue()); }

	default <T> DataResult<T> encodeStart(final DynamicOps<T> ops, final A input) { return encode(input, ops, ops.empty()); }

	default <S> Codec<S> flatXmap(final Function<? super A, ? extends DataResult<? extends S>> to,
			final Function<? super S, ? extends DataResult<? extends A>> from) {
		final Codec<A> self = this;
		return new Codec<>() {
			@Override
			public <T> DataResult<Pair<S, T>> decode(final DynamicOps<T> ops, final T input) {
				return self.decode(ops, input).flatMap(p -> to.apply(p.getFirst()).map(s -> Pair.<S, T>of(s, p.getSecond())));
			}

			@Override
			public <T> DataResult<T> encode(final S input, final DynamicOps<T> ops, final T prefix) {
				return from.apply(input).flatMap(a -> self.encode(a, ops, prefix));
			}

			@Override
			public String toString() { return self + "[mapped]"; }
		};
	}

	default <S> Codec<S> xmap(final Function<? super A, ? extends S> to, final Function<? super S, ? extends A> from) {
		return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
	}

	default <S> Codec<S> comapFlatMap(final Function<? super A, ? extends DataResult<? extends S>> to, final Function<? super S, ? extends A> from) {
		return flatXmap(to, s -> DataResult.success(from.apply(s)));
	}

	default <S> Codec<S> flatComapMap(final Function<? super A, ? extends S> to, final Function<? super S, ? extends DataResult<? extends A>> from) {
		return flatXmap(a -> DataResult.success(to.apply(a)), from);
	}

	default Codec<A> validate(final Function<A, DataResult<A>> check) { return flatXmap(check, check); }

	default Codec<List<A>> listOf() {
		final Codec<A> self = this;
		return new Codec<>() {
			@Override
			public <T> DataResult<Pair<List<A>, T>> decode(final DynamicOps<T> ops, final T input) {
				// Decoding stops at the first element that fails and returns only its error, with
				// no partial list; DataFixerUpper's list codec carries on and returns the decoded
				// elements along with the error.
				return ops.getStream(input).flatMap(stream -> {
					final List<A> out = new ArrayList<>();
					for (final T element : (Iterable<T>) stream::iterator) {
						final DataResult<A> r = self.parse(ops, element);
						if (r instanceof DataResult.Error<A> e) return DataResult.error(e.messageSupplier());
						out.add(r.getOrThrow());
					}
					return DataResult.success(Pair.of(Collections.unmodifiableList(out), ops.empty()));
				});
			}

			@Override
			public <T> DataResult<T> encode(final List<A> input, final DynamicOps<T> ops, final T prefix) {
				// The prefix is ignored, and the first failing element ends encoding;
				// DataFixerUpper builds the list into the prefix and gathers the errors of every
				// element.
				final List<T> out = new ArrayList<>();
				for (final A a : input) {
					final DataResult<T> r = self.encodeStart(ops, a);
					if (r instanceof DataResult.Error<T> e) return DataResult.error(e.messageSupplier());
					out.add(r.getOrThrow());
				}
				return DataResult.success(ops.createList(out.stream()));
			}

			@Override
			public String toString() { return "ListCodec[" + self + "]"; }
		};
	}

	/** A required field: decoding fails with "No key NAME in {...}" when it is absent. */
	default MapCodec<A> fieldOf(final String name) {
		final Codec<A> self = this;
		return new MapCodec<>() {
			@Override
			public <T> Stream<T> keys(final DynamicOps<T> ops) { return Stream.of(ops.createString(name)); }

			@Override
			public <T> DataResult<A> decode(final DynamicOps<T> ops, final MapLike<T> input) {
				final T value = input.get(name);
				if (value == null) return DataResult.error(() -> "No key " + name + " in " + input);
				return self.parse(ops, value);
			}

			@Override
			public <T> RecordBuilder<T> encode(final A input, final DynamicOps<T> ops, final RecordBuilder<T> prefix) {
				return prefix.add(name, self.encodeStart(ops, input));
			}

			@Override
			public String toString() { return "Field[" + name + ": " + self + "]"; }
		};
	}

	/** An optional field: absent decodes to empty; a present but invalid value is an error. */
	default MapCodec<Optional<A>> optionalFieldOf(final String name) {
		final Codec<A> self = this;
		return new MapCodec<>() {
			@Override
			public <T> Stream<T> keys(final DynamicOps<T> ops) { return Stream.of(ops.createString(name)); }

			@Override
			public <T> DataResult<Optional<A>> decode(final DynamicOps<T> ops, final MapLike<T> input) {
				final T value = input.get(name);
				if (value == null) return DataResult.success(Optional.empty());
				return self.parse(ops, value).map(Optional::of);
			}

			@Override
			public <T> RecordBuilder<T> encode(final Optional<A> input, final DynamicOps<T> ops, final RecordBuilder<T> prefix) {
				return input.isPresent() ? prefix.add(name, self.encodeStart(ops, input.get())) : prefix;
			}

			@Override
			public String toString() { return "OptionalField[" + name + ": " + self + "]"; }
		};
	}

	/** An optional field with a default; the default is not written. */
	default MapCodec<A> optionalFieldOf(final String name, final A defaultValue) {
		return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue),
				a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
	}

	/** This codec reads the type under {@code typeKey}; the type's MapCodec reads the rest of the same map. */
	default <E> MapCodec<E> dispatchMap(final String typeKey, final Function<? super E, ? extends A> type,
			final Function<? super A, ? extends MapCodec<? extends E>> codec) {
		final Codec<A> self = this;
		return new MapCodec<>() {
			@Override
			public <T> Stream<T> keys(final DynamicOps<T> ops) { return Stream.of(ops.createString(typeKey)); }

			@Override
			public <T> DataResult<E> decode(final DynamicOps<T> ops, final MapLike<T> input) {
				final T value = input.get(typeKey);
				if (value == null) return DataResult.error(() -> "Input does not contain a key [" + typeKey + "]: " + input);
				return self.parse(ops, value).flatMap(k -> codec.apply(k).decode(ops, input).map(e -> (E) e));
			}

			@Override
			@SuppressWarnings("unchecked")
			public <T> RecordBuilder<T> encode(final E input, final DynamicOps<T> ops, final RecordBuilder<T> prefix) {
				final A k = type.apply(input);
				prefix.add(typeKey, self.encodeStart(ops, k));
				return ((MapCodec<E>) codec.apply(k)).encode(input, ops, prefix);
			}
		};
	}

	default <E> Codec<E> dispatch(final String typeKey, final Function<? super E, ? extends A> type,
			final Function<? super A, ? extends MapCodec<? extends E>> codec) {
		return dispatchMap(typeKey, type, codec).codec();
	}

	default <E> Codec<E> dispatch(final Function<? super E, ? extends A> type, final Function<? super A, ? extends MapCodec<? extends E>> codec) {
		return dispatch("type", type, codec);
	}

	static <A> Codec<A> unit(final A value) { return MapCodec.unit(value).codec(); }

	static <E> Codec<List<E>> list(final Codec<E> element) { return element.listOf(); }

	static Codec<Integer> intRange(final int min, final int max) { return INT.validate(range(min, max)); }

	static Codec<Float> floatRange(final float min, final float max) { return FLOAT.validate(range(min, max)); }

	static Codec<Double> doubleRange(final double min, final double max) { return DOUBLE.validate(range(min, max)); }

	private static <N extends Number & Comparable<N>> Function<N, DataResult<N>> range(final N min, final N max) {
		return v -> v.compareTo(min) >= 0 && v.compareTo(max) <= 0 ? DataResult.success(v)
				: DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]", v);
	}

	/** A map with keys and values of any codec (keys must encode to strings in JSON). */
	static <K, V> Codec<Map<K, V>> unboundedMap(final Codec<K> keyCodec, final Codec<V> valueCodec) {
		return new Codec<>() {
			@Override
			public <T> DataResult<Pair<Map<K, V>, T>> decode(final DynamicOps<T> ops, final T input) {
				return ops.getMap(input).flatMap(map -> {
					final Map<K, V> out = new LinkedHashMap<>();
					final List<String> errors = new ArrayList<>();
					map.entries().forEach(e -> {
						final DataResult<K> k = keyCodec.parse(ops, e.getFirst());
						final DataResult<V> v = valueCodec.parse(ops, e.getSecond());
						k.error().ifPresent(err -> errors.add(err.message()));
						v.error().ifPresent(err -> errors.add(err.message()));
						if (k.isSuccess() && v.isSuccess()) out.put(k.getOrThrow(), v.getOrThrow());
					});
					final Pair<Map<K, V>, T> result = Pair.of(Collections.unmodifiableMap(out), ops.empty());
					return errors.isEmpty() ? DataResult.success(result) : DataResult.error(() -> String.join("; ", errors), result);
				});
			}

			@Override
			public <T> DataResult<T> encode(final Map<K, V> input, final DynamicOps<T> ops, final T prefix) {
				final RecordBuilder<T> builder = ops.mapBuilder();
				input.forEach((k, v) -> {
					final DataResult<T> key = keyCodec.encodeStart(ops, k);
					builder.withErrorsFrom(key);
					key.result().ifPresent(kk -> builder.add(kk, valueCodec.encodeStart(ops, v)));
				});
				return builder.build(prefix);
			}

			@Override
			public String toString() { return "UnboundedMapCodec[" + keyCodec + " -> " + valueCodec + "]"; }
		};
	}

	/**
	 * Every primitive built here returns the written value and ignores the prefix when encoding;
	 * DataFixerUpper merges a primitive into the prefix with mergeToPrimitive, which fails when
	 * the prefix is not empty.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static <A> Codec<A> primitive(final String name, final BiFunction<DynamicOps<Object>, Object, DataResult<A>> read,
			final BiFunction<DynamicOps<Object>, A, Object> write) {
		return new Codec<>() {
			@Override
			public <T> DataResult<Pair<A, T>> decode(final DynamicOps<T> ops, final T input) {
				return read.apply((DynamicOps) ops, input).map(a -> Pair.of(a, ops.empty()));
			}

			@Override
			public <T> DataResult<T> encode(final A input, final DynamicOps<T> ops, final T prefix) {
				return DataResult.success((T) write.apply((DynamicOps) ops, input));
			}

			@Override
			public String toString() { return name; }
		};
	}
}
