/*
 * Wires up the mod's client side through registration events that NeoForge posts on the mod bus,
 * and only on the physical client. Model meshes are tied to the layer locations in
 * CreaturesModelLayers. The creature entity types get their renderers, and every player renderer
 * gets the eye layer while the geo renderers for the player forms are rebuilt. A reload listener
 * keeps LocalModelAvailability up to date, and the two form keys are registered so that
 * CreaturesClientEvents can drain their clicks each tick.
 */
package dalvevio.umc.creatures.client;

import dalvevio.umc.creatures.client.layer.FormEyesLayer;
import dalvevio.umc.creatures.client.model.EntModel;
import dalvevio.umc.creatures.client.model.GhostModel;
import dalvevio.umc.creatures.client.model.ImpModel;
import dalvevio.umc.creatures.client.model.ServantModel;
import dalvevio.umc.creatures.client.model.VampireModel;
import dalvevio.umc.creatures.client.model.WerewolfModel;
import dalvevio.umc.creatures.client.renderer.CreatureRenderer;
import dalvevio.umc.creatures.client.renderer.EntRenderer;
import dalvevio.umc.creatures.client.renderer.GhostRenderer;
import dalvevio.umc.creatures.client.renderer.ImpRenderer;
import dalvevio.umc.creatures.client.renderer.ServantRenderer;
import dalvevio.umc.creatures.client.renderer.VampireRenderer;
import dalvevio.umc.creatures.client.renderer.WerewolfRenderer;
import dalvevio.umc.creatures.registry.CreaturesEntities;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

/**
 * Cableado cliente del mod: layers, renderers, formas de jugador, recarga de recursos y teclas.
 */
@EventBusSubscriber(modid = "umc", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class CreaturesClientSetup {

    private CreaturesClientSetup() {}

    @SubscribeEvent
    public static void layers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each layer location gets a static mesh factory. The two servant layers share
        // ServantModel but use different factories, so zombie and skeleton keep separate meshes.
        event.registerLayerDefinition(CreaturesModelLayers.WEREWOLF, WerewolfModel::createLayer);
        event.registerLayerDefinition(CreaturesModelLayers.VAMPIRE, VampireModel::createLayer);
        event.registerLayerDefinition(CreaturesModelLayers.GHOST, GhostModel::createLayer);
        event.registerLayerDefinition(CreaturesModelLayers.IMP, ImpModel::createLayer);
        event.registerLayerDefinition(CreaturesModelLayers.ENT, EntModel::createLayer);
        event.registerLayerDefinition(CreaturesModelLayers.ZOMBIE_SERVANT, ServantModel::createZombieLayer);
        event.registerLayerDefinition(CreaturesModelLayers.SKELETON_SERVANT, ServantModel::createSkeletonLayer);
    }

    @SubscribeEvent
    public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
        // Werewolf and vampire go through the generic CreatureRenderer, which receives a name
        // string and a constructor reference for the concrete renderer. The other types register
        // their renderer constructor directly.
        event.registerEntityRenderer(CreaturesEntities.WEREWOLF.get(),
                c -> new CreatureRenderer<>(c, "werewolf", WerewolfRenderer::new));
        event.registerEntityRenderer(CreaturesEntities.VAMPIRE.get(),
                c -> new CreatureRenderer<>(c, "vampire", VampireRenderer::new));
        event.registerEntityRenderer(CreaturesEntities.GHOST.get(), GhostRenderer::new);
        event.registerEntityRenderer(CreaturesEntities.IMP.get(), ImpRenderer::new);
        event.registerEntityRenderer(CreaturesEntities.ENT.get(), EntRenderer::new);
        // ServantRenderer serves both servants. It is given the matching layer from layers() and a
        // name, which CreaturesModelLayers.texture can turn into a texture path.
        event.registerEntityRenderer(CreaturesEntities.ZOMBIE_SERVANT.get(),
                c -> new ServantRenderer(c, CreaturesModelLayers.ZOMBIE_SERVANT, "zombie_servant"));
        event.registerEntityRenderer(CreaturesEntities.SKELETON_SERVANT.get(),
                c -> new ServantRenderer(c, CreaturesModelLayers.SKELETON_SERVANT, "skeleton_servant"));
    }

    /** Prepara los renderers geo de las formas (ver {@link CreaturesPlayerForms}) y anade la capa de
     *  ojos a los PlayerRenderer de cada tipo de skin. */
    @SuppressWarnings("unchecked")
    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        // create clears the map before filling it, so each AddLayers pass replaces the geo
        // renderers with ones built on the current context instead of keeping stale ones.
        CreaturesPlayerForms.create(event.getContext());
        // Looping over every PlayerSkin.Model gives each skin variant, such as wide and slim, its
        // own eye layer. The instanceof check skips a null or non-PlayerRenderer result.
        for (PlayerSkin.Model skin : PlayerSkin.Model.values()) {
            var renderer = event.getSkin(skin);
            if (renderer instanceof PlayerRenderer playerRenderer) {
                playerRenderer.addLayer(new FormEyesLayer(playerRenderer));
            }
        }
    }

    /**
     * The method reference is cast to ResourceManagerReloadListener so that a reload calls reload
     * with the new ResourceManager.
     */
    @SubscribeEvent
    public static void reloadListeners(RegisterClientReloadListenersEvent event) {
        // En cada recarga de recursos se refresca la disponibilidad de los modelos locales.
        event.registerReloadListener((ResourceManagerReloadListener) LocalModelAvailability::reload);
    }

    @SubscribeEvent
    public static void keys(RegisterKeyMappingsEvent event) {
        // These are the same KeyMapping instances that the tick handler polls with consumeClick.
        event.register(CreaturesKeys.TRANSFORM);
        event.register(CreaturesKeys.ABILITY);
    }
}
