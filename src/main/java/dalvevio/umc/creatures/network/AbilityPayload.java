/*
 * Declares the ability packet as a payload with no fields. Its type id is umc:ability and its
 * codec writes no bytes, so the arrival of the packet is the whole message.
 */
package dalvevio.umc.creatures.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/** Empty payload for the ability action. */
public record AbilityPayload() implements CustomPacketPayload {

    public static final Type<AbilityPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("umc", "ability"));

    /**
     * The unit codec encodes nothing and hands back this one shared instance on decode.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, AbilityPayload> STREAM_CODEC =
            StreamCodec.unit(new AbilityPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
