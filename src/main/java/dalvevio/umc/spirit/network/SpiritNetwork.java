/*
 * Registers the mod's two play-phase payloads on the mod event bus. Both go from client to server,
 * and each handler passes the sending player to either the infusion logic or the spirit-world
 * return logic.
 */
package dalvevio.umc.spirit.network;

import dalvevio.umc.spirit.infusion.InfusionEvents;
import dalvevio.umc.spirit.world.SpiritWorldEvents;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "umc", bus = EventBusSubscriber.Bus.MOD)
public final class SpiritNetwork {
    /**
     * Version string passed to the registrar that both payloads are registered under.
     */
    private static final String VERSION = "1";

    private SpiritNetwork() {
    }

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        // optional() lets a connection go ahead even when the other side lacks these payloads,
        // instead of refusing it.
        PayloadRegistrar registrar = event.registrar(VERSION).optional();
        registrar.playToServer(
                CycleInfusionPayload.TYPE,
                CycleInfusionPayload.CODEC,
                (payload, context) -> {
                    // The handler acts only when the context player is a ServerPlayer; any other
                    // sender makes the packet a no-op.
                    if (context.player() instanceof ServerPlayer serverPlayer) {
                        InfusionEvents.cycle(serverPlayer);
                    }
                }
        );
        registrar.playToServer(
                ReturnPayload.TYPE,
                ReturnPayload.CODEC,
                (payload, context) -> {
                    if (context.player() instanceof ServerPlayer serverPlayer) {
                        SpiritWorldEvents.startReturn(serverPlayer);
                    }
                }
        );
    }
}
