/*
 * Wraps the whole entity conversion table, sent from server to client and identified by the TYPE
 * id.
 */
package dalvevio.umc.compat.kubejs.create.entity;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/** Carries the registry's whole table to a client. */
public record ConversionEntityPayload(List<ConversionEntityRegistry.Entry> entries)
        implements CustomPacketPayload {

    public static final Type<ConversionEntityPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("umc", "conversion_entities"));

    /**
     * The list codec writes the entry count and then each entry with Entry.STREAM_CODEC, and
     * decoding rebuilds the payload from the decoded list.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ConversionEntityPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ConversionEntityRegistry.Entry.STREAM_CODEC.apply(ByteBufCodecs.list()),
                    ConversionEntityPayload::entries,
                    ConversionEntityPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
