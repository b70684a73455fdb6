// Stand-in for DataFixerUpper's MapCodec: reads and writes a value as fields of a map (JSON object).
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Stream;

public abstract class MapCodec<A> {
	/** The keys this codec reads and writes. */
	public abstract <T> Stream<T> keys(DynamicOps<T> ops);

	public abstract <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input);

	public abstract <T> RecordBuilder<T> encode(A input, DynamicOps<T> ops, RecordBuilder<T> prefix);

	/** One field of a {@link RecordCodecBuilder} group, read back from the record by {@code getter}. */
	public <O> RecordCodecBuilder<O, A> forGetter(final Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }

	/** A codec of whole map values: decodes the map's fields, encodes into a new map. */
	public Codec<A> codec() {
		final MapCodec<A> self = this;
		return new Codec<>() {
			@Override
			public <T> DataResult<Pair<A, T>> decode(final DynamicOps<T> ops, final T input) {
				return ops.getMap(input).flatMap(map -> self.decode(ops, map)).map(a -> Pair.of(a, input));
			}

			@Override
			public <T> DataResult<T> encode(final A input, final DynamicOps<T> ops, final T prefix) {
				return self.encode(input, ops, ops.mapBuilder()).build(prefix);
			}

			@Override
			public String toString() { return self.toString(); }
		};
	}

	public <S> MapCodec<S> xmap(final Function<? super A, ? extends S> to, final Function<? super S, ? extends A> from) {
		final MapCodec<A> self = this;
		return new MapCodec<>() {
			@Override
			public <T> Stream<T> keys(final DynamicOps<T> ops) { return self.keys(ops); }

			@Override
			public <T> DataResult<S> decode(final DynamicOps<T> ops, final MapLike<T> input) { return self.decode(ops, input).map(to); }

			@Override
			public <T> RecordBuilder<T> encode(final S input, final DynamicOps<T> ops, final RecordBuilder<T> prefix) {
				return self.encode(from.apply(input), ops, prefix);
			}
		};
	}

	public static <A> MapCodec<A> unit(final A value) { return unit(() -> value); }

	/** A codec without fields: decodes to the supplied value and writes nothing. */
	public static <A> MapCodec<A> unit(final Supplier<A> value) {
		return new MapCodec<>() {
			@Override
			public <T> Stream<T> keys(final DynamicOps<T> ops) { return Stream.empty(); }

			@Override
			public <T> DataResult<A> decode(final DynamicOps<T> ops, final MapLike<T> input) { return DataResult.success(value.get()); }

			@Override
			public <T> RecordBuilder<T> encode(final A input, final DynamicOps<T> ops, final RecordBuilder<T> prefix) { return prefix; }

			@Override
			public String toString() { return "UnitCodec[" + value.get() + "]"; }
		};
	}
}
