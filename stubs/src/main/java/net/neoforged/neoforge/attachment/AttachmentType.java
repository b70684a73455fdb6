// Stand-in for NeoForge's AttachmentType: a default value and how the host saves, syncs and copies it.
package net.neoforged.neoforge.attachment;

import java.util.function.Function;
import java.util.function.Supplier;

import com.mojang.serialization.Codec;

import net.minecraft.network.codec.StreamCodec;

public final class AttachmentType<T> {
	private final Function<IAttachmentHolder, T> defaultValue;
	private final Codec<T> codec;
	private final StreamCodec<?, T> syncCodec;
	private final boolean copyOnDeath;

	private AttachmentType(Builder<T> builder) {
		this.defaultValue = builder.defaultValue;
		this.codec = builder.codec;
		this.syncCodec = builder.syncCodec;
		this.copyOnDeath = builder.copyOnDeath;
	}

	public static <T> Builder<T> builder(Supplier<T> defaultValue) {
		return new Builder<>(holder -> defaultValue.get());
	}

	public static <T> Builder<T> builder(Function<IAttachmentHolder, T> defaultValue) {
		return new Builder<>(defaultValue);
	}

	T createDefault(IAttachmentHolder holder) {
		return defaultValue.apply(holder);
	}

	public Codec<T> codec() {
		return codec;
	}

	public boolean isSerializable() {
		return codec != null;
	}

	public boolean isSynced() {
		return syncCodec != null;
	}

	public boolean copyOnDeath() {
		return copyOnDeath;
	}

	public static final class Builder<T> {
		private final Function<IAttachmentHolder, T> defaultValue;
		private Codec<T> codec;
		private StreamCodec<?, T> syncCodec;
		private boolean copyOnDeath;

		private Builder(Function<IAttachmentHolder, T> defaultValue) {
			this.defaultValue = defaultValue;
		}

		public Builder<T> serialize(Codec<T> codec) {
			this.codec = codec;
			return this;
		}

		public Builder<T> sync(StreamCodec<?, T> codec) {
			this.syncCodec = codec;
			return this;
		}

		public Builder<T> copyOnDeath() {
			this.copyOnDeath = true;
			return this;
		}

		public AttachmentType<T> build() {
			return new AttachmentType<>(this);
		}
	}
}
