// Stand-in for Minecraft's chat component.
package net.minecraft.network.chat;

public interface Component extends com.mojang.brigadier.Message {
	/** The text as shown: a translatable's key (with its arguments) until a language is loaded. */
	String getString();

	static MutableComponent translatable(String key, Object... args) {
		return new MutableComponent(key, args, true);
	}

	static MutableComponent literal(String text) {
		return new MutableComponent(text, new Object[0], false);
	}

	static MutableComponent empty() {
		return literal("");
	}
}
