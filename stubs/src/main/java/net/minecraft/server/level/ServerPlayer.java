// Stand-in for Minecraft's ServerPlayer: a player on the server; the messages it is shown are kept, in order.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
	public final MinecraftServer server;
	private final List<Component> messages = new ArrayList<>();
	private GameType gameMode = GameType.SURVIVAL;
	private ResourceKey<Level> respawnDimension = Level.OVERWORLD;
	/**
	 * Every player starts at permission level 4 in this stub, while Minecraft reads the level from
	 * the server's operator list.
	 */
	private int permissionLevel = 4;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.server = server;
	}

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		this(server, level, GameProfile.offline(name));
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level();
	}

	public String getGameProfileName() {
		return getGameProfile().getName();
	}

	@Override
	public void displayClientMessage(Component message, boolean actionBar) {
		messages.add(message);
	}

	public void sendSystemMessage(Component message) {
		messages.add(message);
	}

	/** Every message shown to this player, oldest first. */
	public List<Component> messages() {
		return messages;
	}

	/**
	 * Always returns true, even when the player is already in that mode, where Minecraft returns
	 * false for an unchanged mode.
	 */
	public boolean setGameMode(GameType mode) {
		gameMode = mode;
		getAbilities().instabuild = mode.isCreative();
		getAbilities().invulnerable = mode.isCreative() || mode == GameType.SPECTATOR;
		getAbilities().mayfly = getAbilities().invulnerable;
		return true;
	}

	public GameType gameMode() { return gameMode; }

	@Override
	public boolean isCreative() { return gameMode == GameType.CREATIVE; }

	@Override
	public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }

	public ResourceKey<Level> getRespawnDimension() { return respawnDimension; }
	private net.minecraft.core.BlockPos respawnPosition;
	private float respawnAngle;
	public net.minecraft.core.BlockPos getRespawnPosition() { return respawnPosition; }
	public float getRespawnAngle() { return respawnAngle; }

	/** Moves the player to the transition's level and place, then runs what follows the transition. */
	public net.minecraft.world.entity.Entity changeDimension(net.minecraft.world.level.portal.DimensionTransition transition) {
		teleportTo(transition.newLevel(), transition.pos().x, transition.pos().y, transition.pos().z, transition.yRot(), transition.xRot());
		setDeltaMovement(transition.speed());
		transition.postDimensionTransition().onTransition(this);
		return this;
	}
	public void setRespawnDimension(ResourceKey<Level> dimension) { respawnDimension = dimension; }

	public net.minecraft.commands.CommandSourceStack createCommandSourceStack() {
		return new net.minecraft.commands.CommandSourceStack(server, serverLevel(), position(), this, permissionLevel, getScoreboardName(), getDisplayName());
	}

	public int getPermissionLevel() { return permissionLevel; }
	public void setPermissionLevel(int level) { permissionLevel = level; }
	public boolean hasPermissions(int level) { return permissionLevel >= level; }

	/** Moves the player, to another level if need be (then PlayerChangedDimensionEvent is posted). */
	public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
		ServerLevel from = serverLevel();
		moveTo(x, y, z, yRot, xRot);
		if (from != level) {
			from.getAllEntities().remove(this);
			level.addFreshEntity(this);
			NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.dimension(), level.dimension()));
		}
	}

	/** What the new player takes from the old one: all when kept, else the attachments copied on death. */
	public void restoreFrom(ServerPlayer old, boolean keepEverything) {
		for (Map.Entry<AttachmentType<?>, Object> entry : old.attachments().entrySet()) {
			if (keepEverything || entry.getKey().copyOnDeath()) attachments().put(entry.getKey(), entry.getValue());
		}
		// The keepInventory game rule is not read: after a death the inventory is only carried
		// over when keepEverything is set, unlike Minecraft, which also keeps it when that rule is
		// on.
		if (keepEverything) getInventory().replaceWith(old.getInventory());
		setGameMode(old.gameMode);
		permissionLevel = old.permissionLevel;
		respawnDimension = old.respawnDimension;
	}
}
