/*
 * Registers the crafting module's client visuals on the mod event bus. These are the model layer
 * definitions for toads, birds and the four witch armor pieces, the entity renderers for wild and
 * familiar creatures, and the item extensions that swap in the witch armor model. The layers
 * defined in onLayers are the ones the renderers and ArmorExtension later look up through
 * bakeLayer, so every layer location used there needs a matching definition here. Wild and
 * familiar variants share a renderer class and differ only by the familiar flag, which adds the
 * glowing eyes layer.
 */
package dalvevio.umc.crafting.client;

import dalvevio.umc.crafting.client.armor.WitchArmorModel;
import dalvevio.umc.crafting.client.model.BirdModel;
import dalvevio.umc.crafting.client.model.ToadModel;
import dalvevio.umc.crafting.client.render.BirdRenderer;
import dalvevio.umc.crafting.client.render.HoundRenderer;
import dalvevio.umc.crafting.client.render.ToadRenderer;
import dalvevio.umc.crafting.registry.CraftingEntities;
import dalvevio.umc.crafting.registry.CraftingItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

/** Client only model and renderer registration. */
@EventBusSubscriber(modid = "umc", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class CraftingClientEvents {

    private CraftingClientEvents() {}

    @SubscribeEvent
    public static void onLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(ToadModel.LAYER, ToadModel::createLayer);
        event.registerLayerDefinition(BirdModel.OWL_LAYER, BirdModel::createOwlLayer);
        event.registerLayerDefinition(BirdModel.RAVEN_LAYER, BirdModel::createRavenLayer);
        event.registerLayerDefinition(WitchArmorModel.HAT_LAYER, WitchArmorModel::createHatLayer);
        event.registerLayerDefinition(WitchArmorModel.ROBE_LAYER, WitchArmorModel::createRobeLayer);
        event.registerLayerDefinition(WitchArmorModel.CLOAK_LAYER, WitchArmorModel::createCloakLayer);
        event.registerLayerDefinition(WitchArmorModel.BOOTS_LAYER, WitchArmorModel::createBootsLayer);
    }

    @SubscribeEvent
    public static void onRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each renderer is built by a lambda over the context the game supplies, and the boolean
        // selects the familiar variant of the same renderer class.
        event.registerEntityRenderer(CraftingEntities.TOAD.get(),
                ctx -> new ToadRenderer(ctx, false));
        event.registerEntityRenderer(CraftingEntities.FAMILIAR_TOAD.get(),
                ctx -> new ToadRenderer(ctx, true));

        // Owls and ravens share BirdRenderer and differ in layer, texture name and shadow radius:
        // 0.3 for owls and 0.25 for ravens.
        event.registerEntityRenderer(CraftingEntities.OWL.get(),
                ctx -> new BirdRenderer(ctx, BirdModel.OWL_LAYER, "owl", 0.3F, false));
        event.registerEntityRenderer(CraftingEntities.FAMILIAR_OWL.get(),
                ctx -> new BirdRenderer(ctx, BirdModel.OWL_LAYER, "owl", 0.3F, true));

        event.registerEntityRenderer(CraftingEntities.RAVEN.get(),
                ctx -> new BirdRenderer(ctx, BirdModel.RAVEN_LAYER, "raven", 0.25F, false));
        event.registerEntityRenderer(CraftingEntities.FAMILIAR_RAVEN.get(),
                ctx -> new BirdRenderer(ctx, BirdModel.RAVEN_LAYER, "raven", 0.25F, true));

        // Only the familiar hound gets a renderer here, and HoundRenderer adds the eyes layer
        // without any flag.
        event.registerEntityRenderer(CraftingEntities.FAMILIAR_HOUND.get(), HoundRenderer::new);
    }

    /** Each witch armor piece gets a model baked from its own layer. */
    @SubscribeEvent
    public static void onClientExtensions(RegisterClientExtensionsEvent event) {
        // Each piece gets its own ArmorExtension instance, so each piece keeps its own cached
        // model baked from its own layer.
        event.registerItem(
                new ArmorExtension(WitchArmorModel.HAT_LAYER), CraftingItems.WITCH_HAT.get());
        event.registerItem(
                new ArmorExtension(WitchArmorModel.ROBE_LAYER), CraftingItems.WITCH_ROBE.get());
        event.registerItem(
                new ArmorExtension(WitchArmorModel.CLOAK_LAYER), CraftingItems.WITCH_CLOAK.get());
        event.registerItem(
                new ArmorExtension(WitchArmorModel.BOOTS_LAYER), CraftingItems.WITCH_BOOTS.get());
    }

    /** Bakes the armor model on first use and reuses it afterwards. */
    private static final class ArmorExtension implements IClientItemExtensions {

        /**
         * The layer this extension bakes, fixed for the armor piece it was registered for.
         */
        private final ModelLayerLocation layer;
        /**
         * Null until the first call to getHumanoidArmorModel, then reused on every later call.
         */
        private WitchArmorModel cached;

        private ArmorExtension(ModelLayerLocation layer) {
            this.layer = layer;
        }

        @Override
        public HumanoidModel<?> getHumanoidArmorModel(
                LivingEntity wearer, ItemStack stack, EquipmentSlot slot,
                HumanoidModel<?> original) {
            // The result does not depend on the wearer, stack, slot or original model, so a single
            // baked instance serves every wearer of this piece.
            if (cached == null) {
                cached = new WitchArmorModel(
                        Minecraft.getInstance().getEntityModels().bakeLayer(layer));
            }
            return cached;
        }
    }
}
