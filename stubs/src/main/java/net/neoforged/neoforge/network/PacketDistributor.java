// Stand-in for NeoForge's PacketDistributor: a payload sent to a player is written with its codec, read back and handed to the registered client handler, in process.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
	private PacketDistributor() {}

	@SuppressWarnings("unchecked")
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		deliver(player, (PayloadRegistrar.Registration<Object>) PayloadRegistrar.TO_CLIENT.get(payload.type().id()), payload);
		for (CustomPacketPayload more : payloads) sendToPlayer(player, more);
	}

	/** From the client's player to the same player on the running server, handled by the registered server handler. */
	@SuppressWarnings("unchecked")
	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		net.minecraft.world.entity.player.Player client = net.minecraft.client.Minecraft.getInstance().player;
		net.minecraft.server.MinecraftServer server = net.neoforged.neoforge.server.ServerLifecycleHooks.getCurrentServer();
		ServerPlayer player = client == null || server == null ? null : server.getPlayerList().getPlayer(client.getUUID());
		PayloadRegistrar.Registration<Object> registration = (PayloadRegistrar.Registration<Object>) PayloadRegistrar.TO_SERVER.get(payload.type().id());
		if (registration == null) throw new IllegalStateException("Payload " + payload.type().id() + " was not registered to be sent to the server");
		if (player != null) deliver(player, registration, payload);
		for (CustomPacketPayload more : payloads) sendToServer(more);
	}

	private static void deliver(ServerPlayer player, PayloadRegistrar.Registration<Object> registration, CustomPacketPayload payload) {
		if (registration == null) throw new IllegalStateException("Payload " + payload.type().id() + " was not registered to be sent to clients");
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
		registration.codec().encode(buffer, payload);
		Object received = registration.codec().decode(buffer);
		registration.handler().handle(received, () -> player);
	}
}
