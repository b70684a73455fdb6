/*
 * Registers the client-only pieces on the mod event bus: two key mappings, a GUI layer drawn above
 * all others, the spirit realm's dimension special effects, and the nightmare's renderer and model
 * layer definition. The renderer bakes `NightmareModel.LAYER`, so it relies on
 * `onLayerDefinitions` having registered that layer. The class holds no state; each handler only
 * hands objects to its event.
 */
package dalvevio.umc.spirit.client;

import dalvevio.umc.spirit.client.render.NightmareModel;
import dalvevio.umc.spirit.client.render.NightmareRenderer;
import dalvevio.umc.spirit.registry.SpiritEntities;
import dalvevio.umc.spirit.registry.SpiritWorld;

import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

/** Client-only setup: keybinds, the HUD, the spirit-realm dimension effects, the nightmare model. */
@EventBusSubscriber(modid = "umc", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class SpiritClientModEvents {

    /**
     * Private constructor, because only the static event handlers are used.
     */
    private SpiritClientModEvents() {}

    @SubscribeEvent
    public static void onKeys(RegisterKeyMappingsEvent event) {
        event.register(SpiritKeys.CYCLE_INFUSION);
        event.register(SpiritKeys.SPIRIT_RETURN);
    }

    @SubscribeEvent
    public static void onLayers(RegisterGuiLayersEvent event) {
        // `registerAboveAll` draws the infusion HUD on top of the other GUI layers, so nothing
        // else covers it.
        event.registerAboveAll(SpiritWorld.id("infusion_hud"), new SpiritHud());
    }

    @SubscribeEvent
    public static void onEffects(RegisterDimensionSpecialEffectsEvent event) {
        // The spirit realm's sky and fog effects are registered under `SpiritWorld.ID`.
        event.register(SpiritWorld.ID, new SpiritSpecialEffects());
    }

    @SubscribeEvent
    public static void onRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The constructor reference acts as the provider; it is called with a renderer context
        // whenever entity renderers are built.
        event.registerEntityRenderer(SpiritEntities.NIGHTMARE.get(), NightmareRenderer::new);
    }

    @SubscribeEvent
    public static void onLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Pairs `LAYER` with its mesh factory; `NightmareRenderer` bakes this same `LAYER` when it
        // is constructed.
        event.registerLayerDefinition(NightmareModel.LAYER, NightmareModel::createBodyLayer);
    }
}
