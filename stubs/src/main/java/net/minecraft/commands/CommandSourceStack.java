// Stand-in for Minecraft's CommandSourceStack: who runs a command, where, with which permission; feedback goes to that player (or the log).
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final MinecraftServer server;
	private final ServerLevel level;
	private final Vec3 position;
	private final Entity entity;
	private final int permission;
	private final String textName;
	private final Component displayName;

	public CommandSourceStack(MinecraftServer server, ServerLevel level, Vec3 position, Entity entity, int permission,
			String textName, Component displayName) {
		this.server = server;
		this.level = level;
		this.position = position;
		this.entity = entity;
		this.permission = permission;
		this.textName = textName;
		this.displayName = displayName;
	}

	/**
	 * Source and rotation are dropped here, unlike Minecraft, which keeps both.
	 */
	public CommandSourceStack(CommandSource source, Vec3 position, net.minecraft.world.phys.Vec2 rotation, ServerLevel level, int permission,
			String textName, Component displayName, MinecraftServer server, Entity entity) {
		this(server, level, position, entity, permission, textName, displayName);
	}

	public MinecraftServer getServer() { return server; }
	public ServerLevel getLevel() { return level; }
	public Vec3 getPosition() { return position; }
	public Entity getEntity() { return entity; }
	public String getTextName() { return textName; }
	public Component getDisplayName() { return displayName; }
	public boolean hasPermission(int level) { return permission >= level; }
	public boolean isPlayer() { return entity instanceof ServerPlayer; }

	public ServerPlayer getPlayer() {
		return entity instanceof ServerPlayer player ? player : null;
	}

	public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
		if (entity instanceof ServerPlayer player) return player;
		throw new CommandSyntaxException(Component.translatable("permissions.requires.player"));
	}

	/**
	 * The broadcast flag is ignored in this stub, while Minecraft also tells operators when it is
	 * set.
	 */
	public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
		tell(message.get());
	}

	public void sendSystemMessage(Component message) {
		tell(message);
	}

	/**
	 * Sent unstyled here, while Minecraft shows failures in red.
	 */
	public void sendFailure(Component message) {
		tell(message);
	}

	private void tell(Component message) {
		if (entity instanceof ServerPlayer player) player.sendSystemMessage(message);
		else System.out.println("[" + textName + "] " + message.getString());
	}
}
