/*
 * Declares the transform packet, a fieldless payload identified by umc:transform; only the type id
 * travels, since the unit codec encodes nothing and decodes to a fixed instance.
 */
package dalvevio.umc.creatures.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/** Empty payload for the transform action. */
public record TransformPayload() implements CustomPacketPayload {

    /**
     * The two empty packets carry no bytes, so this id is the only thing that tells transform
     * apart from ability.
     */
    public static final Type<TransformPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("umc", "transform"));

    public static final StreamCodec<RegistryFriendlyByteBuf, TransformPayload> STREAM_CODEC =
            StreamCodec.unit(new TransformPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
