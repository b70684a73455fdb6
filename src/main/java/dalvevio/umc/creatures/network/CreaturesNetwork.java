/*
 * Registers, on the mod bus, the two client-to-server payloads sent by the form keys. The
 * transform payload toggles the sender's form, and the ability payload uses it. Both handlers act
 * only when the sending player is a ServerPlayer.
 */
package dalvevio.umc.creatures.network;

import dalvevio.umc.creatures.form.CreatureForms;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** The form keys' payloads: transform toggles the form, ability uses it. */
@EventBusSubscriber(modid = "umc", bus = EventBusSubscriber.Bus.MOD)
public final class CreaturesNetwork {
    /**
     * Both sides compare this version string; a peer with a different value is treated as
     * incompatible.
     */
    private static final String VERSION = "1";

    private CreaturesNetwork() {
    }

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        // Optional, so a client or server without these channels can still connect; the payloads
        // just can't be sent.
        PayloadRegistrar registrar = event.registrar(VERSION).optional();
        registrar.playToServer(TransformPayload.TYPE, TransformPayload.STREAM_CODEC, (payload, context) -> {
            // Any other kind of player in the context is ignored, and nothing is toggled.
            if (context.player() instanceof ServerPlayer player) CreatureForms.toggle(player);
        });
        registrar.playToServer(AbilityPayload.TYPE, AbilityPayload.STREAM_CODEC, (payload, context) -> {
            if (context.player() instanceof ServerPlayer player) CreatureForms.useAbility(player);
        });
    }
}
