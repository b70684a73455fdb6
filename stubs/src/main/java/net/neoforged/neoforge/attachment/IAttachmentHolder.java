// Stand-in for NeoForge's IAttachmentHolder: data attached to a game object, by attachment type.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

public interface IAttachmentHolder {
	<T> T getData(AttachmentType<T> type);

	<T> T setData(AttachmentType<T> type, T data);

	boolean hasData(AttachmentType<?> type);

	<T> T removeData(AttachmentType<T> type);

	default <T> T getData(Supplier<AttachmentType<T>> type) {
		return getData(type.get());
	}

	default <T> T setData(Supplier<AttachmentType<T>> type, T data) {
		return setData(type.get(), data);
	}

	default <T> java.util.Optional<T> getExistingData(AttachmentType<T> type) {
		return hasData(type) ? java.util.Optional.of(getData(type)) : java.util.Optional.empty();
	}

	default <T> java.util.Optional<T> getExistingData(Supplier<AttachmentType<T>> type) {
		return getExistingData(type.get());
	}

	default <T> T removeData(Supplier<AttachmentType<T>> type) {
		return removeData(type.get());
	}

	default boolean hasData(Supplier<? extends AttachmentType<?>> type) {
		return hasData(type.get());
	}
}
