// Stand-in for KubeJS's key/pattern clean-up: drops key entries the pattern does not use, and blanks pattern characters whose entry is missing or empty.
package dev.latvian.mods.kubejs.recipe.schema.postprocessing;

import java.util.List;
import java.util.Map;

import dev.latvian.mods.kubejs.recipe.KubeRecipe;
import dev.latvian.mods.kubejs.recipe.RecipeKey;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;

public record KeyPatternCleanupPostProcessor(String pattern, String key, RecipeComponent<?> component) implements RecipePostProcessor {
	@Override
	@SuppressWarnings("unchecked")
	public void process(KubeRecipe recipe) {
		RecipeKey<List<String>> patternKey = (RecipeKey<List<String>>) recipe.key(pattern);
		RecipeKey<Map<Character, Object>> keyKey = (RecipeKey<Map<Character, Object>>) recipe.key(key);
		List<String> rows = recipe.getValue(patternKey);
		Map<Character, Object> entries = recipe.getValue(keyKey);
		if (rows == null || entries == null) return;
		RecipeComponent<Object> values = (RecipeComponent<Object>) component;
		entries.values().removeIf(values::isEmpty);
		entries.keySet().removeIf(c -> rows.stream().noneMatch(row -> row.indexOf(c) >= 0));
		recipe.setValue(patternKey, rows.stream().map(row -> {
			StringBuilder out = new StringBuilder(row);
			for (int i = 0; i < out.length(); i++) if (!entries.containsKey(out.charAt(i))) out.setCharAt(i, ' ');
			return out.toString();
		}).toList());
	}
}
