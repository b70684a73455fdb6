// Stand-in helper of KubeJS's wrappers: reads "4x minecraft:stone" as a count and the rest.
package dev.latvian.mods.kubejs.recipe.component;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

record Counted(int count, String rest) {
	private static final Pattern COUNTED = Pattern.compile("^(\\d+)\\s*x\\s+(.+)$");

	static Counted of(Object text, int fallback) {
		String trimmed = String.valueOf(text).trim();
		Matcher matcher = COUNTED.matcher(trimmed);
		return matcher.matches() ? new Counted(Integer.parseInt(matcher.group(1)), matcher.group(2).trim()) : new Counted(fallback, trimmed);
	}
}
