/*
 * Registers the server-to-client payload that delivers conversion entries and stores them in
 * ConversionEntityClientData on arrival.
 */
package dalvevio.umc.compat.kubejs.create.entity;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Registers the conversion entity payload, which stores the received entries on the client. */
@EventBusSubscriber(modid = "umc", bus = EventBusSubscriber.Bus.MOD)
public final class ConversionEntityNetwork {

    private static final String VERSION = "1";

    private ConversionEntityNetwork() {
    }

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        // optional() lets a side without this channel still connect, and the version string must
        // match on both sides.
        PayloadRegistrar registrar = event.registrar(VERSION).optional();
        registrar.playToClient(
                ConversionEntityPayload.TYPE,
                ConversionEntityPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(
                        () -> ConversionEntityClientData.set(payload.entries())));
    }
}
