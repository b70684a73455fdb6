// Stand-in for DataFixerUpper's DataResult: either a decoded/encoded value or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

public sealed interface DataResult<R> permits DataResult.Success, DataResult.Error {
	/**
	 * Carries no Lifecycle here, unlike DataFixerUpper's Success and Error, which both hold one.
	 */
	record Success<R>(R value) implements DataResult<R> {
		@Override
		public String toString() { return "DataResult.Success[" + value + "]"; }
	}

	record Error<R>(Supplier<String> messageSupplier, Optional<R> partialValue) implements DataResult<R> {
		public String message() { return messageSupplier.get(); }

		@Override
		public String toString() { return "DataResult.Error['" + message() + "']"; }
	}

	static <R> DataResult<R> success(final R value) { return new Success<>(value); }

	static <R> DataResult<R> error(final Supplier<String> message) { return new Error<>(message, Optional.empty()); }

	static <R> DataResult<R> error(final Supplier<String> message, final R partial) { return new Error<>(message, Optional.ofNullable(partial)); }

	default boolean isSuccess() { return this instanceof Success; }

	default boolean isError() { return this instanceof Error; }

	default Optional<R> result() { return this instanceof Success<R> s ? Optional.ofNullable(s.value()) : Optional.empty(); }

	default Optional<Error<R>> error() { return this instanceof Error<R> e ? Optional.of(e) : Optional.empty(); }

	default Optional<R> resultOrPartial(final Consumer<String> onError) {
		if (this instanceof Error<R> e) {
			onError.accept(e.message());
			return e.partialValue();
		}
		return result();
	}

	default Optional<R> resultOrPartial() { return this instanceof Error<R> e ? e.partialValue() : result(); }

	default R getOrThrow() { return getOrThrow(IllegalStateException::new); }

	default <E extends Throwable> R getOrThrow(final Function<String, E> exception) throws E {
		if (this instanceof Error<R> e) throw exception.apply(e.message());
		return ((Success<R>) this).value();
	}

	default R orElse(final R other) { return result().orElse(other); }

	default <T> DataResult<T> map(final Function<? super R, ? extends T> function) {
		if (this instanceof Error<R> e) return new Error<>(e.messageSupplier(), e.partialValue().map(function));
		return success(function.apply(((Success<R>) this).value()));
	}

	default <T> DataResult<T> flatMap(final Function<? super R, ? extends DataResult<T>> function) {
		// An error keeps its message but never calls the function and drops its partial value
		// here, whereas DataFixerUpper applies the function to a present partial and joins the
		// messages of both errors.
		if (this instanceof Error<R> e) return new Error<>(e.messageSupplier(), Optional.empty());
		return function.apply(((Success<R>) this).value());
	}

	default DataResult<R> mapError(final UnaryOperator<String> function) {
		return this instanceof Error<R> e ? new Error<>(() -> function.apply(e.message()), e.partialValue()) : this;
	}

	default DataResult<R> ifSuccess(final Consumer<? super R> action) {
		if (this instanceof Success<R> s) action.accept(s.value());
		return this;
	}

	default DataResult<R> ifError(final Consumer<? super Error<R>> action) {
		if (this instanceof Error<R> e) action.accept(e);
		return this;
	}
}
