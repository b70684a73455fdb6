// Stand-in for Minecraft's HolderSet: some entries of a registry, listed directly or named by a tag.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> extends Iterable<Holder<T>> {
	boolean contains(Holder<T> holder);

	Stream<Holder<T>> stream();

	@Override
	default Iterator<Holder<T>> iterator() {
		return stream().iterator();
	}

	@SafeVarargs
	static <T> Direct<T> direct(Holder<T>... holders) {
		return new Direct<>(List.of(holders));
	}

	record Direct<T>(List<Holder<T>> contents) implements HolderSet<T> {
		@Override
		public boolean contains(Holder<T> holder) {
			return contents.stream().anyMatch(holder::is);
		}

		@Override
		public Stream<Holder<T>> stream() {
			return contents.stream();
		}
	}

	/** The entries of a tag: membership is the tag's, as the registry was given it. */
	record Named<T>(TagKey<T> key) implements HolderSet<T> {
		@Override
		public boolean contains(Holder<T> holder) {
			return holder.is(key);
		}

		@Override
		@SuppressWarnings("unchecked")
		public Stream<Holder<T>> stream() {
			return MappedRegistry.byKey(key.registry().location()).stream()
					.flatMap(registry -> ((MappedRegistry<T>) registry).keySet().stream()
							.filter(id -> registry.isInTag(key.location(), id))
							.map(id -> ((MappedRegistry<T>) registry).getHolder(id).<Holder<T>>map(h -> h).orElseThrow()));
		}
	}
}
