// Stand-in for KubeJS's registry event (StartupEvents.registry): scripts create builders by type; their objects are registered with the registry.
package dev.latvian.mods.kubejs.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dev.latvian.mods.kubejs.event.KubeEvent;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.RegisterEvent;

public class RegistryKubeEvent<T> implements KubeEvent {
	public final ResourceKey<Registry<T>> registry;
	private final Map<ResourceLocation, BuilderFactory> types;
	public final List<BuilderBase<?>> created = new ArrayList<>();

	public RegistryKubeEvent(ResourceKey<Registry<T>> registry, Map<ResourceLocation, BuilderFactory> types) {
		this.registry = registry;
		this.types = types;
	}

	/** {@code e.create('kubejs:my_poppet', 'enchanted:player_poppet')}; a bare id is in {@code kubejs}. */
	public BuilderBase<?> create(String id, String type) {
		BuilderFactory factory = types.get(ResourceLocation.parse(type));
		if (factory == null) throw new IllegalArgumentException("Unknown " + registry.location() + " builder type " + type);
		BuilderBase<?> builder = factory.createBuilder(id.indexOf(':') < 0 ? ResourceLocation.fromNamespaceAndPath("kubejs", id) : ResourceLocation.parse(id));
		created.add(builder);
		return builder;
	}

	/** KubeJS's part of the registry's RegisterEvent: each created object is registered under its id. */
	@SuppressWarnings("unchecked")
	public void register(RegisterEvent event) {
		for (BuilderBase<?> builder : created) event.register(registry, builder.id, () -> (T) builder.get());
	}
}
