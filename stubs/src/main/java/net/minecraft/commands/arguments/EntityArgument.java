// Stand-in for Minecraft's EntityArgument: a selector or player name, resolved when the command runs.
package net.minecraft.commands.arguments;

import java.util.Collection;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<EntitySelector> {
	private EntityArgument() {}

	/**
	 * All four factories give the same argument here, while Minecraft's limit it to one target or
	 * to players only.
	 */
	public static EntityArgument entity() { return new EntityArgument(); }
	public static EntityArgument entities() { return new EntityArgument(); }
	public static EntityArgument player() { return new EntityArgument(); }
	public static EntityArgument players() { return new EntityArgument(); }

	public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		return context.getArgument(name, EntitySelector.class).findSinglePlayer(context.getSource());
	}

	public static Collection<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		return context.getArgument(name, EntitySelector.class).findPlayers(context.getSource());
	}

	public static Entity getEntity(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		return context.getArgument(name, EntitySelector.class).findSingleEntity(context.getSource());
	}

	/**
	 * Selector options in square brackets are not parsed here, unlike Minecraft.
	 */
	@Override
	public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		if (reader.canRead() && reader.peek() == '@') reader.skip();
		String name = reader.readUnquotedString();
		if (name.isEmpty()) throw CommandSyntaxException.create(reader, "Expected a player");
		return new EntitySelector(reader.getString().substring(start, reader.getCursor()));
	}
}
