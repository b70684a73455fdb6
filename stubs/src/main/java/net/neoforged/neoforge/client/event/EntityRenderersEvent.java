// Stand-in for NeoForge's EntityRenderersEvent: the client's model layers and entity renderers are registered through it.
package net.neoforged.neoforge.client.event;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
	public static class RegisterLayerDefinitions extends EntityRenderersEvent {
		/**
		 * The supplier is called at once and its layer goes straight into the entity models,
		 * whereas NeoForge keeps the supplier and calls it when models are baked.
		 */
		public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> supplier) {
			Minecraft.getInstance().getEntityModels().register(layer, supplier.get());
		}
	}

	public static class RegisterRenderers extends EntityRenderersEvent {
		public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
			EntityRenderers.register(type, provider);
		}
	}

	/** Posted once the renderers are made, so that layers can be added to them. */
	public static class AddLayers extends EntityRenderersEvent {
		private final java.util.Map<net.minecraft.client.resources.PlayerSkin.Model, net.minecraft.client.renderer.entity.EntityRenderer<? extends net.minecraft.world.entity.player.Player>> skins;
		private final java.util.Map<EntityType<?>, net.minecraft.client.renderer.entity.EntityRenderer<?>> renderers;
		private final EntityRendererProvider.Context context;

		public AddLayers(java.util.Map<net.minecraft.client.resources.PlayerSkin.Model, net.minecraft.client.renderer.entity.EntityRenderer<? extends net.minecraft.world.entity.player.Player>> skins,
				java.util.Map<EntityType<?>, net.minecraft.client.renderer.entity.EntityRenderer<?>> renderers, EntityRendererProvider.Context context) {
			this.skins = skins;
			this.renderers = renderers;
			this.context = context;
		}

		public net.minecraft.client.renderer.entity.EntityRenderer<? extends net.minecraft.world.entity.player.Player> getSkin(net.minecraft.client.resources.PlayerSkin.Model skin) {
			return skins.get(skin);
		}

		public net.minecraft.client.renderer.entity.EntityRenderer<?> getRenderer(EntityType<?> type) {
			return renderers.get(type);
		}

		public EntityRendererProvider.Context getContext() {
			return context;
		}
	}
}
