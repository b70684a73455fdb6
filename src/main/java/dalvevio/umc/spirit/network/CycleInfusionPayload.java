/*
 * Defines an empty client-to-server packet; its arrival alone asks the server to cycle the sending
 * player's infusion, as SpiritNetwork's handler does.
 */
package dalvevio.umc.spirit.network;

import io.netty.buffer.ByteBuf;

import dalvevio.umc.spirit.registry.SpiritWorld;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record CycleInfusionPayload() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<CycleInfusionPayload> TYPE =
            new CustomPacketPayload.Type<>(SpiritWorld.id("cycle_infusion"));
    /**
     * StreamCodec.unit writes no bytes and decodes to this one shared instance, which works
     * because the record has no fields.
     */
    public static final StreamCodec<ByteBuf, CycleInfusionPayload> CODEC =
            StreamCodec.unit(new CycleInfusionPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
