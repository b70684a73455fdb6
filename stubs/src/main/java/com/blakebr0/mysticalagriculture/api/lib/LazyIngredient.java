// Stand-in for Mystical Agriculture's lazily resolved crafting ingredient: an item or a tag id.
package com.blakebr0.mysticalagriculture.api.lib;

public record LazyIngredient(String id, boolean tag) {
	public static LazyIngredient item(String id) {
		return new LazyIngredient(id, false);
	}

	public static LazyIngredient tag(String id) {
		return new LazyIngredient(id, true);
	}

	public boolean isTag() {
		return tag;
	}

	public String getId() {
		return id;
	}
}
