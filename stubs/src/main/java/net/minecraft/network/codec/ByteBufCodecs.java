// Stand-in for Minecraft's ByteBufCodecs: the primitive stream codecs over netty buffers.
package net.minecraft.network.codec;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

import io.netty.buffer.ByteBuf;

public interface ByteBufCodecs {
	StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
	StreamCodec<ByteBuf, Integer> INT = StreamCodec.of(ByteBuf::writeInt, ByteBuf::readInt);
	/**
	 * VAR_INT and VAR_LONG are fixed-width aliases here (4 and 8 bytes), and STRING_UTF8 and
	 * list() write 4-byte counts, where Minecraft writes variable-length numbers.
	 */
	StreamCodec<ByteBuf, Integer> VAR_INT = INT;
	StreamCodec<ByteBuf, Long> LONG = StreamCodec.of(ByteBuf::writeLong, ByteBuf::readLong);
	StreamCodec<ByteBuf, Long> VAR_LONG = LONG;
	StreamCodec<ByteBuf, Float> FLOAT = StreamCodec.of(ByteBuf::writeFloat, ByteBuf::readFloat);
	StreamCodec<ByteBuf, Double> DOUBLE = StreamCodec.of(ByteBuf::writeDouble, ByteBuf::readDouble);
	StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buffer, text) -> {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		buffer.writeInt(bytes.length);
		buffer.writeBytes(bytes);
	}, buffer -> {
		byte[] bytes = new byte[buffer.readInt()];
		buffer.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	});

	/** A count, then each element. */
	static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
		return element -> StreamCodec.of((buffer, list) -> {
			buffer.writeInt(list.size());
			list.forEach(value -> element.encode(buffer, value));
		}, buffer -> {
			List<V> list = new ArrayList<>();
			for (int i = buffer.readInt(); i > 0; i--) list.add(element.decode(buffer));
			return list;
		});
	}

	/** The value through its codec, as JSON text. */
	static <T> StreamCodec<ByteBuf, T> fromCodec(com.mojang.serialization.Codec<T> codec) {
		// Minecraft's fromCodec sends the value as NBT; this stub sends it as JSON text.
		return STRING_UTF8.map(
				text -> codec.parse(com.mojang.serialization.JsonOps.INSTANCE, com.google.gson.JsonParser.parseString(text)).getOrThrow(),
				value -> codec.encodeStart(com.mojang.serialization.JsonOps.INSTANCE, value).getOrThrow().toString());
	}

	static <T> StreamCodec<ByteBuf, T> idMapper(IntFunction<T> byId, ToIntFunction<T> toId) {
		return INT.map(byId::apply, toId::applyAsInt);
	}
}
