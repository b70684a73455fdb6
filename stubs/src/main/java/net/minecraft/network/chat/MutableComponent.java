// Stand-in for Minecraft's mutable chat component: a literal text or a translation key with arguments, and siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MutableComponent implements Component {
	private final String text;
	private final Object[] args;
	private final boolean translatable;
	private final List<Component> siblings = new ArrayList<>();

	MutableComponent(String text, Object[] args, boolean translatable) {
		this.text = text;
		this.args = args;
		this.translatable = translatable;
	}

	/** The translation key, or null for a literal. */
	public String getKey() {
		return translatable ? text : null;
	}

	public Object[] getArgs() {
		return args;
	}

	public List<Component> getSiblings() {
		return siblings;
	}

	/** Colours and styles are not kept: nothing is shown here. */
	public MutableComponent withStyle(net.minecraft.ChatFormatting... formats) {
		return this;
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent append(String literal) {
		return append(Component.literal(literal));
	}

	@Override
	public String getString() {
		StringBuilder out = new StringBuilder(text);
		if (translatable && args.length > 0) {
			out.append(Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toList());
		}
		siblings.forEach(sibling -> out.append(sibling.getString()));
		return out.toString();
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof MutableComponent c && c.text.equals(text) && c.translatable == translatable
				&& Arrays.equals(c.args, args) && c.siblings.equals(siblings);
	}

	@Override
	public int hashCode() {
		return text.hashCode();
	}

	@Override
	public String toString() {
		return getString();
	}
}
