// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a MapCodec of a record from its fields and constructor.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import com.mojang.datafixers.util.Function6;
import com.mojang.datafixers.util.Function7;
import com.mojang.datafixers.util.Function8;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.MapLike;
import com.mojang.serialization.RecordBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.Stream;

/** One field of a record: its MapCodec and how to read it from the record. A finished builder has O == F. */
public final class RecordCodecBuilder<O, F> {
	private final Function<O, F> getter;
	private final MapCodec<F> codec;

	private RecordCodecBuilder(final Function<O, F> getter, final MapCodec<F> codec) {
		this.getter = getter;
		this.codec = codec;
	}

	public static <O, F> RecordCodecBuilder<O, F> of(final Function<O, F> getter, final MapCodec<F> codec) {
		return new RecordCodecBuilder<>(getter, codec);
	}

	public static <O> Codec<O> create(final Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
		return mapCodec(builder).codec();
	}

	public static <O> MapCodec<O> mapCodec(final Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
		final RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
		return record.codec;
	}

	private static <O, F, T> RecordBuilder<T> encodeField(final RecordCodecBuilder<O, F> field, final O value,
			final DynamicOps<T> ops, final RecordBuilder<T> prefix) {
		return field.codec.encode(field.getter.apply(value), ops, prefix);
	}

	/** The codec of the whole record: every field is decoded (errors joined with "; "), then the constructor runs. */
	private static <O> RecordCodecBuilder<O, O> build(final List<RecordCodecBuilder<O, ?>> fields, final Function<Object[], O> constructor) {
		final MapCodec<O> codec = new MapCodec<>() {
			@Override
			public <T> Stream<T> keys(final DynamicOps<T> ops) { return fields.stream().flatMap(f -> f.codec.keys(ops)); }

			@Override
			public <T> DataResult<O> decode(final DynamicOps<T> ops, final MapLike<T> input) {
				final Object[] values = new Object[fields.size()];
				final List<String> errors = new ArrayList<>();
				for (int i = 0; i < values.length; i++) {
					final DataResult<?> r = fields.get(i).codec.decode(ops, input);
					if (r instanceof DataResult.Error<?> e) errors.add(e.message());
					else values[i] = r.getOrThrow();
				}
				// A failed field gives an error with no partial record, and the constructor never
				// runs; DataFixerUpper still builds a partial record when every field has at least
				// a partial value.
				if (!errors.isEmpty()) return DataResult.error(() -> String.join("; ", errors));
				return DataResult.success(constructor.apply(values));
			}

			@Override
			public <T> RecordBuilder<T> encode(final O input, final DynamicOps<T> ops, final RecordBuilder<T> prefix) {
				RecordBuilder<T> builder = prefix;
				for (final RecordCodecBuilder<O, ?> field : fields) builder = encodeField(field, input, ops, builder);
				return builder;
			}

			@Override
			public String toString() { return "RecordCodec" + fields.stream().map(f -> f.codec).toList(); }
		};
		return new RecordCodecBuilder<>(Function.identity(), codec);
	}

	/**
	 * Groups of one to eight fields only; DataFixerUpper's Instance.group goes up to sixteen.
	 */
	public static final class Instance<O> {		public <T1> P1<O, T1> group(final RecordCodecBuilder<O, T1> f1) { return new P1<>(List.of(f1)); }
		public <T1, T2> P2<O, T1, T2> group(final RecordCodecBuilder<O, T1> f1, final RecordCodecBuilder<O, T2> f2) { return new P2<>(List.of(f1, f2)); }
		public <T1, T2, T3> P3<O, T1, T2, T3> group(final RecordCodecBuilder<O, T1> f1, final RecordCodecBuilder<O, T2> f2, final RecordCodecBuilder<O, T3> f3) { return new P3<>(List.of(f1, f2, f3)); }
		public <T1, T2, T3, T4> P4<O, T1, T2, T3, T4> group(final RecordCodecBuilder<O, T1> f1, final RecordCodecBuilder<O, T2> f2, final RecordCodecBuilder<O, T3> f3, final RecordCodecBuilder<O, T4> f4) { return new P4<>(List.of(f1, f2, f3, f4)); }
		public <T1, T2, T3, T4, T5> P5<O, T1, T2, T3, T4, T5> group(final RecordCodecBuilder<O, T1> f1, final RecordCodecBuilder<O, T2> f2, final RecordCodecBuilder<O, T3> f3, final RecordCodecBuilder<O, T4> f4, final RecordCodecBuilder<O, T5> f5) { return new P5<>(List.of(f1, f2, f3, f4, f5)); }
		public <T1, T2, T3, T4, T5, T6> P6<O, T1, T2, T3, T4, T5, T6> group(final RecordCodecBuilder<O, T1> f1, final RecordCodecBuilder<O, T2> f2, final RecordCodecBuilder<O, T3> f3, final RecordCodecBuilder<O, T4> f4, final RecordCodecBuilder<O, T5> f5, final RecordCodecBuilder<O, T6> f6) { return new P6<>(List.of(f1, f2, f3, f4, f5, f6)); }
		public <T1, T2, T3, T4, T5, T6, T7> P7<O, T1, T2, T3, T4, T5, T6, T7> group(final RecordCodecBuilder<O, T1> f1, final RecordCodecBuilder<O, T2> f2, final RecordCodecBuilder<O, T3> f3, final RecordCodecBuilder<O, T4> f4, final RecordCodecBuilder<O, T5> f5, final RecordCodecBuilder<O, T6> f6, final RecordCodecBuilder<O, T7> f7) { return new P7<>(List.of(f1, f2, f3, f4, f5, f6, f7)); }
		public <T1, T2, T3, T4, T5, T6, T7, T8> P8<O, T1, T2, T3, T4, T5, T6, T7, T8> group(final RecordCodecBuilder<O, T1> f1, final RecordCodecBuilder<O, T2> f2, final RecordCodecBuilder<O, T3> f3, final RecordCodecBuilder<O, T4> f4, final RecordCodecBuilder<O, T5> f5, final RecordCodecBuilder<O, T6> f6, final RecordCodecBuilder<O, T7> f7, final RecordCodecBuilder<O, T8> f8) { return new P8<>(List.of(f1, f2, f3, f4, f5, f6, f7, f8)); }
	}
	private abstract static class Product<O> {
		final List<RecordCodecBuilder<O, ?>> fields;

		Product(final List<RecordCodecBuilder<O, ?>> fields) { this.fields = fields; }
	}

	@SuppressWarnings("unchecked")
	public static final class P1<O, T1> extends Product<O> {
		P1(final List<RecordCodecBuilder<O, ?>> fields) { super(fields); }

		/**
		 * The instance argument is ignored here and in every other Pn, while DataFixerUpper
		 * combines the fields through it as an applicative.
		 */
		public RecordCodecBuilder<O, O> apply(final Instance<O> instance, final Function<T1, O> function) {
			return build(fields, a -> function.apply((T1) a[0]));
		}
	}

	@SuppressWarnings("unchecked")
	public static final class P2<O, T1, T2> extends Product<O> {
		P2(final List<RecordCodecBuilder<O, ?>> fields) { super(fields); }

		public RecordCodecBuilder<O, O> apply(final Instance<O> instance, final BiFunction<T1, T2, O> function) {
			return build(fields, a -> function.apply((T1) a[0], (T2) a[1]));
		}
	}

	@SuppressWarnings("unchecked")
	public static final class P3<O, T1, T2, T3> extends Product<O> {
		P3(final List<RecordCodecBuilder<O, ?>> fields) { super(fields); }

		public RecordCodecBuilder<O, O> apply(final Instance<O> instance, final Function3<T1, T2, T3, O> function) {
			return build(fields, a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2]));
		}
	}

	@SuppressWarnings("unchecked")
	public static final class P4<O, T1, T2, T3, T4> extends Product<O> {
		P4(final List<RecordCodecBuilder<O, ?>> fields) { super(fields); }

		public RecordCodecBuilder<O, O> apply(final Instance<O> instance, final Function4<T1, T2, T3, T4, O> function) {
			return build(fields, a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3]));
		}
	}

	@SuppressWarnings("unchecked")
	public static final class P5<O, T1, T2, T3, T4, T5> extends Product<O> {
		P5(final List<RecordCodecBuilder<O, ?>> fields) { super(fields); }

		public RecordCodecBuilder<O, O> apply(final Instance<O> instance, final Function5<T1, T2, T3, T4, T5, O> function) {
			return build(fields, a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4]));
		}
	}

	@SuppressWarnings("unchecked")
	public static final class P6<O, T1, T2, T3, T4, T5, T6> extends Product<O> {
		P6(final List<RecordCodecBuilder<O, ?>> fields) { super(fields); }

		public RecordCodecBuilder<O, O> apply(final Instance<O> instance, final Function6<T1, T2, T3, T4, T5, T6, O> function) {
			return build(fields, a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5]));
		}
	}

	@SuppressWarnings("unchecked")
	public static final class P7<O, T1, T2, T3, T4, T5, T6, T7> extends Product<O> {
		P7(final List<RecordCodecBuilder<O, ?>> fields) { super(fields); }

		public RecordCodecBuilder<O, O> apply(final Instance<O> instance, final Function7<T1, T2, T3, T4, T5, T6, T7, O> function) {
			return build(fields, a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5], (T7) a[6]));
		}
	}

	@SuppressWarnings("unchecked")
	public static final class P8<O, T1, T2, T3, T4, T5, T6, T7, T8> extends Product<O> {
		P8(final List<RecordCodecBuilder<O, ?>> fields) { super(fields); }

		public RecordCodecBuilder<O, O> apply(final Instance<O> instance, final Function8<T1, T2, T3, T4, T5, T6, T7, T8, O> function) {
			return build(fields, a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5], (T7) a[6], (T8) a[7]));
		}
	}
}
