// Stand-in for NeoForge's DatapackBuiltinEntriesProvider: runs the registry bootstraps and writes one file per registered key.
package net.neoforged.neoforge.common.data;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalLong;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.JsonOps;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.neoforge.common.world.BiomeModifier;

public class DatapackBuiltinEntriesProvider implements DataProvider {
	private final PackOutput output;
	private final CompletableFuture<HolderLookup.Provider> registries;
	private final RegistrySetBuilder builder;
	private final Set<String> modIds;

	public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder,
			Set<String> modIds) {
		this.output = output;
		this.registries = registries;
		this.builder = builder;
		this.modIds = modIds;
	}

	/**
	 * Here the registries future is joined and every file written before an already completed
	 * future is returned, and the futures from saveStable are dropped; NeoForge's provider returns
	 * the combined future of its writes.
	 */
	@Override
	public CompletableFuture<?> run(CachedOutput cache) {
		HolderLookup.Provider lookup = registries.join();
		for (RegistrySetBuilder.RegistryStub<?> stub : builder.entries()) {
			Map<ResourceKey<?>, Object> registered = bootstrap(stub, lookup);
			ResourceLocation registry = stub.key().location();
			String dir = registry.getNamespace().equals("minecraft") ? registry.getPath() : registry.getNamespace() + "/" + registry.getPath();
			PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, dir);
			registered.forEach((key, value) -> {
				if (modIds.contains(key.location().getNamespace())) DataProvider.saveStable(cache, encode(value), paths.json(key.location()));
			});
		}
		return CompletableFuture.completedFuture(null);
	}

	private static <T> Map<ResourceKey<?>, Object> bootstrap(RegistrySetBuilder.RegistryStub<T> stub, HolderLookup.Provider lookup) {
		Map<ResourceKey<?>, Object> registered = new LinkedHashMap<>();
		stub.bootstrap().run(new BootstrapContext<>() {
			@Override
			public Holder.Reference<T> register(ResourceKey<T> key, T value) {
				if (registered.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate registration " + key);
				return new Holder.Reference<>(key, value);
			}

			@Override
			public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registry) {
				return lookup.lookupOrThrow(registry);
			}
		});
		return registered;
	}

	/** A registered object as JSON: its fields by name (the stand-ins name them as the JSON does), registry entries and holders by id. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static JsonElement encode(Object value) {
		// NeoForge encodes each entry with its registry's element codec. Here the JSON comes from
		// these type checks and, failing them, from the object's own fields read by reflection,
		// with null fields left out.
		if (value == null) return null;
		if (value instanceof JsonElement json) return json;
		if (value instanceof String text) return new JsonPrimitive(text);
		if (value instanceof Number number) return new JsonPrimitive(number);
		if (value instanceof Boolean bool) return new JsonPrimitive(bool);
		if (value instanceof StringRepresentable named) return new JsonPrimitive(named.getSerializedName());
		if (value instanceof Enum<?> constant) return new JsonPrimitive(constant.name().toLowerCase(Locale.ROOT));
		if (value instanceof ResourceLocation || value instanceof SoundEvent) return new JsonPrimitive(value instanceof SoundEvent sound ? sound.getLocation().toString() : value.toString());
		if (value instanceof ResourceKey<?> key) return new JsonPrimitive(key.location().toString());
		if (value instanceof TagKey<?> tag) return new JsonPrimitive("#" + tag.location());
		if (value instanceof Holder<?> holder) return holder.unwrapKey().<JsonElement>map(key -> new JsonPrimitive(key.location().toString())).orElseGet(() -> encode(holder.value()));
		if (value instanceof HolderSet.Named<?> named) return new JsonPrimitive("#" + named.key().location());
		if (value instanceof Iterable<?> list) {
			JsonArray array = new JsonArray();
			list.forEach(element -> array.add(encode(element)));
			return array;
		}
		if (value.getClass().isArray()) {
			JsonArray array = new JsonArray();
			for (int i = 0; i < Array.getLength(value); i++) array.add(encode(Array.get(value, i)));
			return array;
		}
		if (value instanceof Map<?, ?> map) {
			JsonObject json = new JsonObject();
			map.forEach((key, element) -> json.add(encode(key).getAsString(), encode(element)));
			return json;
		}
		if (value instanceof Optional<?> optional) return optional.map(DatapackBuiltinEntriesProvider::encode).orElse(null);
		if (value instanceof OptionalLong optional) return optional.isPresent() ? new JsonPrimitive(optional.getAsLong()) : null;
		if (value instanceof BiomeModifier modifier) return BiomeModifier.DIRECT_CODEC.encodeStart(JsonOps.INSTANCE, modifier).getOrThrow();
		if (value instanceof BlockState state) {
			JsonObject json = new JsonObject();
			json.addProperty("Name", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
			JsonObject properties = new JsonObject();
			for (Property<?> property : state.getBlock().getStateDefinition().getProperties()) {
				properties.addProperty(property.getName(), encode(state.getValue((Property) property)).getAsString());
			}
			if (!properties.isEmpty()) json.add("Properties", properties);
			return json;
		}
		for (MappedRegistry<?> registry : MappedRegistry.ALL) {
			Optional<? extends ResourceKey<?>> key = ((MappedRegistry<Object>) registry).getResourceKey(value);
			if (key.isPresent()) return new JsonPrimitive(key.get().location().toString());
		}
		JsonObject json = new JsonObject();
		Deque<Class<?>> types = new ArrayDeque<>();
		for (Class<?> type = value.getClass(); type != Object.class && type != Record.class; type = type.getSuperclass()) types.push(type);
		for (Class<?> type : types) {
			for (Field field : type.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
				try {
					field.setAccessible(true);
					JsonElement element = encode(field.get(value));
					if (element != null) json.add(field.getName(), element);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return json;
	}

	@Override
	public String getName() {
		return "Registries: " + modIds;
	}
}
