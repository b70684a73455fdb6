// Stand-in for Minecraft's IntrinsicHolderTagsProvider: tags filled with the registered objects themselves.
package net.minecraft.data.tags;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
	private final Function<T, ResourceKey<T>> keyExtractor;

	public IntrinsicHolderTagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider,
			Function<T, ResourceKey<T>> keyExtractor, String modId, ExistingFileHelper existingFileHelper) {
		super(output, registryKey, lookupProvider, modId, existingFileHelper);
		this.keyExtractor = keyExtractor;
	}

	@Override
	protected IntrinsicTagAppender<T> tag(TagKey<T> tag) {
		return new IntrinsicTagAppender<>(super.tag(tag).values, keyExtractor);
	}

	public static class IntrinsicTagAppender<T> extends TagsProvider.TagAppender<T> {
		private final Function<T, ResourceKey<T>> keyExtractor;

		IntrinsicTagAppender(List<String> values, Function<T, ResourceKey<T>> keyExtractor) {
			super(values);
			this.keyExtractor = keyExtractor;
		}

		public IntrinsicTagAppender<T> add(T value) {
			add(keyExtractor.apply(value));
			return this;
		}

		@SafeVarargs
		public final IntrinsicTagAppender<T> add(T... values) {
			for (T value : values) add(value);
			return this;
		}
	}
}
