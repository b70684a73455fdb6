package dalvevio.umc.spirit.client;

import dalvevio.umc.spirit.network.CycleInfusionPayload;
import dalvevio.umc.spirit.network.ReturnPayload;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/** The spirit keys: each click of V or B sends its payload to the server. */
@EventBusSubscriber(modid = "umc", value = Dist.CLIENT)
public final class SpiritClientEvents {

    private SpiritClientEvents() {}

    /** Without a player, or with a screen open, pending clicks are dropped unsent. */
    @SubscribeEvent
    public static void clientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        boolean inGame = mc.player != null && mc.screen == null;
        while (SpiritKeys.CYCLE_INFUSION.consumeClick()) {
            if (inGame) {
                PacketDistributor.sendToServer(new CycleInfusionPayload());
            }
        }
        while (SpiritKeys.SPIRIT_RETURN.consumeClick()) {
            if (inGame) {
                PacketDistributor.sendToServer(new ReturnPayload());
            }
        }
    }
}
