// Stand-in for Minecraft's EntitySelector: @s, @p, @a, @e or a player name, resolved against the source.
package net.minecraft.commands.arguments.selector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EntitySelector {
	private final String selector;

	public EntitySelector(String selector) {
		this.selector = selector;
	}

	public List<? extends Entity> findEntities(CommandSourceStack source) throws CommandSyntaxException {
		return switch (selector) {
			case "@s" -> source.getEntity() == null ? List.of() : List.of(source.getEntity());
			case "@e" -> {
				List<Entity> all = new ArrayList<>();
				for (ServerLevel level : source.getServer().getAllLevels()) all.addAll(level.getAllEntities());
				yield all;
			}
			default -> findPlayers(source);
		};
	}

	public List<ServerPlayer> findPlayers(CommandSourceStack source) throws CommandSyntaxException {
		List<ServerPlayer> players = source.getServer().getPlayerList().getPlayers();
		return switch (selector) {
			case "@a" -> List.copyOf(players);
			case "@s" -> source.getEntity() instanceof ServerPlayer self ? List.of(self) : List.of();
			case "@p" -> players.stream().min(Comparator.comparingDouble(player -> player.distanceToSqr(source.getPosition()))).map(List::of).orElse(List.of());
			// Any other text, @r included, is looked up as a player name here, unlike Minecraft.
			default -> {
				ServerPlayer named = source.getServer().getPlayerList().getPlayerByName(selector);
				yield named == null ? List.of() : List.of(named);
			}
		};
	}

	public ServerPlayer findSinglePlayer(CommandSourceStack source) throws CommandSyntaxException {
		List<ServerPlayer> players = findPlayers(source);
		if (players.isEmpty()) throw new CommandSyntaxException(Component.translatable("argument.player.unknown"));
		return players.getFirst();
	}

	public Entity findSingleEntity(CommandSourceStack source) throws CommandSyntaxException {
		List<? extends Entity> entities = findEntities(source);
		if (entities.isEmpty()) throw new CommandSyntaxException(Component.translatable("argument.entity.notfound.entity"));
		return entities.getFirst();
	}
}
