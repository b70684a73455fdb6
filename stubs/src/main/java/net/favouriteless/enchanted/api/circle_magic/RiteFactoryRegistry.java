// Stand-in for Enchanted's RiteFactoryRegistry: factory codecs by type id; decodes a rite's "factory" object by its "type".
package net.favouriteless.enchanted.api.circle_magic;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;

import net.minecraft.resources.ResourceLocation;

public class RiteFactoryRegistry {
	private static final RiteFactoryRegistry INSTANCE = new RiteFactoryRegistry();

	private final Map<ResourceLocation, MapCodec<? extends RiteFactory>> codecs = new LinkedHashMap<>();

	private RiteFactoryRegistry() {
		register(net.favouriteless.enchanted.common.enchanted.circle_magic.rites.CreateItemRite.ID,
				net.favouriteless.enchanted.common.enchanted.circle_magic.rites.CreateItemRite.Factory.CODEC);
	}

	public static RiteFactoryRegistry get() {
		return INSTANCE;
	}

	public void register(ResourceLocation id, MapCodec<? extends RiteFactory> codec) {
		if (codecs.containsKey(id)) throw new IllegalArgumentException("Rite factory " + id + " is already registered");
		codecs.put(id, codec);
	}

	public MapCodec<? extends RiteFactory> getCodec(ResourceLocation id) {
		return codecs.get(id);
	}

	/** The codec of a "factory" object: its "type" picks the registered codec, which reads the rest. */
	public Codec<RiteFactory> codec() {
		return ResourceLocation.CODEC.dispatch(RiteFactory::id, id -> {
			MapCodec<? extends RiteFactory> codec = codecs.get(id);
			if (codec == null) throw new IllegalArgumentException("Unknown rite factory type " + id);
			return codec;
		});
	}

	public DataResult<RiteFactory> decode(JsonElement factory) {
		try {
			return codec().parse(JsonOps.INSTANCE, factory);
		} catch (IllegalArgumentException e) {
			return DataResult.error(e::getMessage);
		}
	}
}
