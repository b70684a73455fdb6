// Stand-in for KubeJS's BuilderBase: what a startup script builds for one registry entry; makes the object when registered.
package dev.latvian.mods.kubejs.registry;

import net.minecraft.resources.ResourceLocation;

public abstract class BuilderBase<T> {
	public final ResourceLocation id;
	private T object;

	public BuilderBase(ResourceLocation id) {
		this.id = id;
	}

	public abstract T createObject();

	/** The object, made on first use. */
	public T get() {
		if (object == null) object = createObject();
		return object;
	}
}
