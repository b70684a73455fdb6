// Stand-in for Minecraft's RegistryCodecs: a list of one registry's entries, written "#tag", "id" or ["id", ...].
package net.minecraft.resources;

import java.util.ArrayList;
import java.util.List;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.tags.TagKey;

public final class RegistryCodecs {
	private RegistryCodecs() {}

	public static <E> Codec<HolderSet<E>> homogeneousList(ResourceKey<? extends Registry<E>> registry) {
		return new Codec<>() {
			@Override
			public <T> DataResult<Pair<HolderSet<E>, T>> decode(DynamicOps<T> ops, T input) {
				DataResult<String> single = ops.getStringValue(input);
				if (single.result().isPresent()) {
					String text = single.result().get();
					if (text.startsWith("#")) {
						return DataResult.success(Pair.of(new HolderSet.Named<>(TagKey.create(registry, ResourceLocation.parse(text.substring(1)))), ops.empty()));
					}
					return DataResult.success(Pair.of(new HolderSet.Direct<>(List.of(holder(registry, ResourceLocation.parse(text)))), ops.empty()));
				}
				return Codec.STRING.listOf().parse(ops, input).map(ids -> {
					List<Holder<E>> holders = new ArrayList<>();
					ids.forEach(id -> holders.add(holder(registry, ResourceLocation.parse(id))));
					return Pair.of(new HolderSet.Direct<>(holders), ops.empty());
				});
			}

			@Override
			public <T> DataResult<T> encode(HolderSet<E> input, DynamicOps<T> ops, T prefix) {
				if (input instanceof HolderSet.Named<E> named) return DataResult.success(ops.createString("#" + named.key().location()));
				// Minecraft writes a one-element direct set as a bare "id"; this stub always
				// writes a list, as ["a:b"].
				return DataResult.success(ops.createList(input.stream().map(h -> ops.createString(h.getRegisteredName()))));
			}
		};
	}

	/** The registry's entry when the registry has it; else a reference by key alone (data-driven entries are not loaded here). */
	@SuppressWarnings("unchecked")
	private static <E> Holder<E> holder(ResourceKey<? extends Registry<E>> registry, ResourceLocation id) {
		// Minecraft's decoding fails on an id its registry lacks; this stub returns a reference by
		// key.
		return MappedRegistry.byKey(registry.location())
				.flatMap(r -> ((MappedRegistry<E>) r).getHolder(id).<Holder<E>>map(h -> h))
				.orElseGet(() -> new Holder.Reference<>(ResourceKey.create((ResourceKey<Registry<E>>) registry, id), null));
	}
}
