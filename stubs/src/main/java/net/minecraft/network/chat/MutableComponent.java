// Stand-in for Minecraft's mutable chat component: a literal text or a translation key with arguments, and siblings;
// a key is shown in English, from the assets/<namespace>/lang/en_us.json files on the class path, as a server loads them.
package net.minecraft.network.chat;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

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

	/** The text in English: a known key's text with its arguments put in ({@code %s}, {@code %1$s}), an unknown key as it is. */
	@Override
	public String getString() {
		String english = translatable ? language().get(text) : null;
		StringBuilder out = new StringBuilder(english == null ? text
				: String.format(english, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray()));
		siblings.forEach(sibling -> out.append(sibling.getString()));
		return out.toString();
	}

	private static Map<String, String> language;

	/** The en_us language files of every namespace in the class path's folders, read once. */
	private static synchronized Map<String, String> language() {
		if (language != null) return language;
		language = new HashMap<>();
		try {
			for (URL assets : Collections.list(MutableComponent.class.getClassLoader().getResources("assets"))) {
				if (!assets.getProtocol().equals("file")) continue;
				try (Stream<Path> namespaces = Files.list(Path.of(assets.toURI()))) {
					for (Path file : namespaces.map(namespace -> namespace.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList()) {
						com.google.gson.JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet()
								.forEach(entry -> language.put(entry.getKey(), entry.getValue().getAsString()));
					}
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return language;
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
