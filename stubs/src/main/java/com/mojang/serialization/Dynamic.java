// Stand-in for DataFixerUpper's Dynamic: a value together with the ops that can read it.
package com.mojang.serialization;

import java.util.Objects;

public class Dynamic<T> {
	private final DynamicOps<T> ops;
	private final T value;

	public Dynamic(final DynamicOps<T> ops, final T value) {
		this.ops = ops;
		this.value = value == null ? ops.empty() : value;
	}

	public DynamicOps<T> getOps() { return ops; }

	public T getValue() { return value; }

	@SuppressWarnings("unchecked")
	public <R> Dynamic<R> convert(final DynamicOps<R> outOps) {
		return new Dynamic<>(outOps, Objects.equals(ops, outOps) ? (R) value : ops.convertTo(outOps, value));
	}

	@Override
	public boolean equals(final Object o) {
		return o instanceof Dynamic<?> d && ops.equals(d.ops) && value.equals(d.value);
	}

	@Override
	public int hashCode() { return ops.hashCode() * 31 + value.hashCode(); }

	@Override
	public String toString() { return String.format("%s %s", ops, value); }
}
