// Stand-in for Minecraft's ExtraCodecs: the codecs the project names.
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.Dynamic;
import com.mojang.serialization.JsonOps;

public final class ExtraCodecs {
	/** Any value, as JSON. */
	public static final Codec<JsonElement> JSON = Codec.PASSTHROUGH.xmap(dynamic -> dynamic.convert(JsonOps.INSTANCE).getValue(),
			json -> new Dynamic<>(JsonOps.INSTANCE, json));

	private ExtraCodecs() {}
}
