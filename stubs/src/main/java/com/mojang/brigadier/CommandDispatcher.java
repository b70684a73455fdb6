// Stand-in for Brigadier's CommandDispatcher: the command tree; a line is parsed along it (literals and typed arguments, backtracking) and its command run.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S> {
	private final RootCommandNode<S> root = new RootCommandNode<>();

	public RootCommandNode<S> getRoot() {
		return root;
	}

	/** Adds the command; a root literal of the same name is merged with the one there. */
	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		root.addChild(command.build());
		// This returns the node held by the root after any merge, unlike Brigadier, which returns
		// the newly built node.
		return (LiteralCommandNode<S>) root.getChild(command.getLiteral());
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		StringReader reader = new StringReader(input);
		Map<String, Object> arguments = new HashMap<>();
		Command<S> command = parse(root, reader, source, arguments);
		return command.run(new CommandContext<>(source, input, arguments));
	}

	private Command<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
		CommandSyntaxException failure = null;
		int start = reader.getCursor();
		for (CommandNode<S> child : node.getChildren()) {
			if (!child.canUse(source)) continue;
			reader.setCursor(start);
			Map<String, Object> parsed = new HashMap<>(arguments);
			try {
				if (child instanceof LiteralCommandNode<S> literal) {
					// A literal is matched against what readUnquotedString reads, so one with
					// other characters never matches; Brigadier compares the literal text itself.
					if (!reader.readUnquotedString().equals(literal.getLiteral())) continue;
				} else if (child instanceof ArgumentCommandNode<S, ?> argument) {
					parsed.put(argument.getName(), argument.getType().parse(reader));
				}
				Command<S> command;
				if (!reader.canRead()) {
					command = child.getCommand();
					if (command == null) throw CommandSyntaxException.create(reader, "Unknown or incomplete command");
				} else {
					if (reader.peek() != ' ') throw CommandSyntaxException.create(reader, "Expected whitespace to end one argument, but found trailing data");
					reader.skip();
					command = parse(child, reader, source, parsed);
				}
				arguments.putAll(parsed);
				return command;
			} catch (CommandSyntaxException e) {
				failure = e;
			}
		}
		reader.setCursor(start);
		throw failure != null ? failure : CommandSyntaxException.create(reader, "Unknown or incomplete command");
	}
}
