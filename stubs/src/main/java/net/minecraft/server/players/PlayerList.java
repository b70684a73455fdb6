// Stand-in for Minecraft's PlayerList: the players online; joining, leaving and respawning as the host does it.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public List<ServerPlayer> getPlayers() { return players; }
	public int getPlayerCount() { return players.size(); }

	public ServerPlayer getPlayer(UUID id) {
		return players.stream().filter(player -> player.getUUID().equals(id)).findFirst().orElse(null);
	}

	public ServerPlayer getPlayerByName(String name) {
		return players.stream().filter(player -> player.getGameProfileName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	/** A player joins: placed in the level, listed, the data synced to it (OnDatapackSyncEvent), PlayerLoggedInEvent posted. */
	public void placeNewPlayer(ServerPlayer player) {
		players.add(player);
		player.serverLevel().addFreshEntity(player);
		NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.OnDatapackSyncEvent(List.of(player)));
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	public void remove(ServerPlayer player) {
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		player.remove(Entity.RemovalReason.UNLOADED_WITH_PLAYER);
		players.remove(player);
	}

	/**
	 * The player is made anew (after death when {@code keepAll} is false): the new player takes the old one's
	 * place, the attachments marked copyOnDeath (all of them when not a death) are copied, PlayerEvent.Clone and
	 * PlayerRespawnEvent are posted.
	 */
	public ServerPlayer respawn(ServerPlayer old, boolean keepAll) {
		ServerLevel level = server.getLevel(old.getRespawnDimension());
		if (level == null) level = server.overworld();
		ServerPlayer fresh = new ServerPlayer(server, level, old.getGameProfileName());
		fresh.setUUID(old.getUUID());
		fresh.restoreFrom(old, keepAll);
		old.remove(Entity.RemovalReason.DISCARDED);
		players.set(players.indexOf(old), fresh);
		old.level().getAllEntities().remove(old);
		level.addFreshEntity(fresh);
		NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old, !keepAll));
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(fresh, false));
		return fresh;
	}
}
