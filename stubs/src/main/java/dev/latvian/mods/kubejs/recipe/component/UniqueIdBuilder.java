// Stand-in for KubeJS's UniqueIdBuilder: the readable part of a generated recipe id, from the schema's unique-id keys.
package dev.latvian.mods.kubejs.recipe.component;

import net.minecraft.resources.ResourceLocation;

public class UniqueIdBuilder {
	private final StringBuilder text = new StringBuilder();

	public void append(ResourceLocation id) {
		if (id == null) return;
		if (!text.isEmpty()) text.append('_');
		text.append(id.getPath().replace('/', '_'));
	}

	@Override
	public String toString() {
		return text.toString();
	}
}
