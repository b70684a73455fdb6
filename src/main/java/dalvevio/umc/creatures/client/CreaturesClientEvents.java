package dalvevio.umc.creatures.client;

import dalvevio.umc.core.config.UmcConfig;
import dalvevio.umc.creatures.client.geo.FormAnimatable;
import dalvevio.umc.creatures.form.CreatureCurse;
import dalvevio.umc.creatures.form.CreatureForms;
import dalvevio.umc.creatures.network.AbilityPayload;
import dalvevio.umc.creatures.network.TransformPayload;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import software.bernie.geckolib.renderer.GeoReplacedEntityRenderer;

/**
 * Eventos de cliente de la familia de criaturas: teclas de forma y sustitucion del render del
 * jugador transformado.
 */
@EventBusSubscriber(modid = "umc", value = Dist.CLIENT)
public final class CreaturesClientEvents {

    private CreaturesClientEvents() {}

    /** Sin jugador o con una pantalla abierta, se vacian los clics pendientes sin enviar nada. */
    @SubscribeEvent
    public static void clientTick(ClientTickEvent.Post event) {
        var mc = Minecraft.getInstance();
        var player = mc.player;
        // Draining here keeps presses made in a menu or before the player exists from firing all
        // at once when play resumes.
        if (player == null || mc.screen != null) {
            while (CreaturesKeys.TRANSFORM.consumeClick()) {}
            while (CreaturesKeys.ABILITY.consumeClick()) {}
            return;
        }

        CreatureCurse curse = CreatureForms.get(player);

        // Un envio por cada clic acumulado.
        while (CreaturesKeys.TRANSFORM.consumeClick()) {
            // Clicks are consumed even when not cursed, so presses from before the curse never
            // queue up for later.
            if (curse.isCursed()) {
                PacketDistributor.sendToServer(new TransformPayload());
            }
        }
        while (CreaturesKeys.ABILITY.consumeClick()) {
            // Outside a form the click is consumed and dropped, so nothing reaches the server.
            if (curse.transformed()) {
                PacketDistributor.sendToServer(new AbilityPayload());
            }
        }
    }

    /** Con el modelo local disponible y activado, sustituye el cuerpo del jugador por el geo.
     *  Cancelar el evento evita el render vanilla y sus layers. */
    @SubscribeEvent
    public static void renderPlayer(RenderPlayerEvent.Pre event) {
        // Without the loaded config the vanilla render is left alone, matching FormVisuals, which
        // also falls back when the config is missing.
        if (!UmcConfig.SPEC.isLoaded() || !(event.getEntity() instanceof AbstractClientPlayer player)) {
            return;
        }
        var curse = CreatureForms.get(player);
        if (!curse.transformed()) {
            return;
        }
        GeoReplacedEntityRenderer<AbstractClientPlayer, FormAnimatable> geo = CreaturesPlayerForms.getGeo(curse.kind());
        if (geo == null) {
            return;
        }
        // Sin cancelar, el PlayerRenderer vanilla renderizaria ademas el cuerpo normal y la
        // criatura apareceria dentro del jugador.
        event.setCanceled(true);
        // Interpolates between last and current tick yaw. For example, yRotO 10, yRot 20 and
        // partial tick 0.5 give 15.
        float yaw = Mth.lerp(event.getPartialTick(), player.yRotO, player.getYRot());
        geo.render(player, yaw, event.getPartialTick(), event.getPoseStack(),
                event.getMultiBufferSource(), event.getPackedLight());
    }
}
