// Stand-in for Minecraft's MappedRegistry: the one registry implementation; every registry made is listed in ALL.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
	/** Every registry, in the order made; the Launcher posts RegisterEvent for each. */
	public static final List<MappedRegistry<?>> ALL = new ArrayList<>();

	private final ResourceKey<? extends Registry<T>> key;
	private final ResourceLocation defaultId;
	private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
	private final Map<ResourceLocation, Set<ResourceLocation>> tags = new LinkedHashMap<>();

	public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
		this(key, null);
	}

	/**
	 * With a default id, this class also acts as Minecraft's DefaultedMappedRegistry, so get and
	 * getKey fall back to that id.
	 */
	public MappedRegistry(ResourceKey<? extends Registry<T>> key, String defaultId) {
		this.key = key;
		this.defaultId = defaultId == null ? null : ResourceLocation.parse(defaultId);
		synchronized (ALL) {
			ALL.add(this);
		}
	}

	/** The host's tag loading: the ids that belong to a tag of this registry (added to those already bound). */
	public void bindTag(net.minecraft.tags.TagKey<T> tag, java.util.Collection<ResourceLocation> ids) {
		tags.computeIfAbsent(tag.location(), t -> new java.util.LinkedHashSet<>()).addAll(ids);
	}

	public boolean isInTag(ResourceLocation tag, ResourceLocation id) {
		return tags.getOrDefault(tag, Set.of()).contains(id);
	}

	/** The registry made with this key, if any. */
	public static Optional<MappedRegistry<?>> byKey(ResourceLocation registry) {
		synchronized (ALL) {
			return ALL.stream().filter(r -> r.key.location().equals(registry)).findFirst();
		}
	}

	/**
	 * There is no freezing here, so registering after loading is never refused, unlike Minecraft,
	 * which throws once a registry is frozen.
	 */
	@SuppressWarnings("unchecked")
	public Holder.Reference<T> register(ResourceLocation id, T value) {
		if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
		Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create((ResourceKey<Registry<T>>) key, id), value);
		byId.put(id, holder);
		byValue.put(value, holder);
		return holder;
	}

	@Override
	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	@Override
	public T get(ResourceLocation id) {
		Holder.Reference<T> holder = byId.get(id);
		if (holder == null && defaultId != null) holder = byId.get(defaultId);
		return holder == null ? null : holder.value();
	}

	@Override
	public Optional<T> getOptional(ResourceLocation id) {
		return Optional.ofNullable(byId.get(id)).map(Holder.Reference::value);
	}

	@Override
	public ResourceLocation getKey(T value) {
		Holder.Reference<T> holder = byValue.get(value);
		return holder == null ? defaultId : holder.key().location();
	}

	@Override
	public Optional<ResourceKey<T>> getResourceKey(T value) {
		return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key);
	}

	@Override
	public boolean containsKey(ResourceLocation id) {
		return byId.containsKey(id);
	}

	@Override
	public Set<ResourceLocation> keySet() {
		return Collections.unmodifiableSet(byId.keySet());
	}

	@Override
	public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
		Map<ResourceKey<T>, T> entries = new LinkedHashMap<>();
		byId.values().forEach(holder -> entries.put(holder.key(), holder.value()));
		return entries.entrySet();
	}

	@Override
	public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) {
		return Optional.ofNullable(byId.get(id));
	}

	@Override
	public Holder<T> wrapAsHolder(T value) {
		Holder.Reference<T> holder = byValue.get(value);
		return holder != null ? holder : Holder.direct(value);
	}

	@Override
	public Iterator<T> iterator() {
		return byId.values().stream().map(Holder.Reference::value).iterator();
	}

	@Override
	public String toString() {
		return "Registry[" + key.location() + "]";
	}
}
