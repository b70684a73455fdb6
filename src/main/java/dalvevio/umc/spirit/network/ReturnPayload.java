/*
 * Defines an empty client-to-server packet whose arrival asks the server to start returning the
 * sending player, as SpiritNetwork's handler does.
 */
package dalvevio.umc.spirit.network;

import io.netty.buffer.ByteBuf;

import dalvevio.umc.spirit.registry.SpiritWorld;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record ReturnPayload() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<ReturnPayload> TYPE =
            new CustomPacketPayload.Type<>(SpiritWorld.id("spirit_return"));
    /**
     * Zero-byte codec; every decode yields this single shared instance.
     */
    public static final StreamCodec<ByteBuf, ReturnPayload> CODEC = StreamCodec.unit(new ReturnPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
