package dalvevio.umc.compat.kubejs.witchery.startup;

import com.google.gson.JsonElement;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.Dynamic;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.MapLike;
import com.mojang.serialization.RecordBuilder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.favouriteless.enchanted.api.circle_magic.RiteFactory;
import net.favouriteless.enchanted.common.enchanted.circle_magic.rites.Rite;
import net.favouriteless.enchanted.common.enchanted.circle_magic.rites.Rite.BaseRiteParams;
import net.favouriteless.enchanted.common.enchanted.circle_magic.rites.Rite.RiteParams;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * {@link RiteFactory} implementation backed by a KubeJS {@link RiteDefinition}.
 *
 * Extra JSON fields from the recipe, other than the type, are retained in {@code params}.
 */
public record ScriptedRiteFactory(RiteDefinition definition, Map<String, JsonElement> params) implements RiteFactory {
	/**
	 * The dispatch selector is kept out of params, so it is neither stored nor written back by
	 * encode.
	 */
	private static final String TYPE_KEY = "type";

	/** Creates a codec that captures additional JSON fields beside the inherited type. */
	public static MapCodec<ScriptedRiteFactory> codec(final RiteDefinition definition) {
		return new MapCodec<>() {
			/** Scripted rites do not expose field names through the generated codec. */
			@Override
			public <T> Stream<T> keys(final DynamicOps<T> ops) { return Stream.empty(); }

			/** Captures every string-keyed field except the stock type selector. */
			@SuppressWarnings("unchecked")
			@Override
			public <T> DataResult<ScriptedRiteFactory> decode(final DynamicOps<T> ops, final MapLike<T> input) {
				final Map<String, JsonElement> params = new LinkedHashMap<>();
				// Entries whose key is not a string are dropped silently. A repeated key keeps the
				// later value, and LinkedHashMap keeps the input order.
				input.entries().forEach(entry -> ops.getStringValue(entry.getFirst()).result().ifPresent(key -> {
					// Values are converted to JSON so params does not depend on the source format,
					// such as NBT.
					if (!TYPE_KEY.equals(key)) params.put(key, new Dynamic<>(ops, entry.getSecond()).convert(JsonOps.INSTANCE).getValue());
				}));
				// Decoding never fails. Any shape of extra fields is accepted and only interpreted
				// by the scripts.
				return DataResult.success(new ScriptedRiteFactory(definition, params));
			}

			/** Writes extra params back through JsonOps. */
			@Override
			public <T> RecordBuilder<T> encode(final ScriptedRiteFactory input, final DynamicOps<T> ops, final RecordBuilder<T> prefix) {
				// Fields are written in the stored order, after whatever the prefix already holds.
				input.params().forEach((key, value) -> prefix.add(key, JsonOps.INSTANCE.convertTo(ops, value)));
				return prefix;
			}
		};
	}

	/**
	 * Builds the concrete scripted rite.
	 *
	 * The scripted behavior is carried by {@link ScriptedRite}.
	 */
	@Override
	public Rite create(final BaseRiteParams baseParams, final RiteParams riteParams) {
		return new ScriptedRite(baseParams, riteParams, this);
	}

	/** Returns the KubeJS-defined rite type id used by Enchanted registries and lookup. */
	@Override
	public ResourceLocation id() { return this.definition.id(); }

	/** Returns the output stacks captured from the KubeJS definition. */
	@Override
	@Nullable
	public List<ItemStack> getOutputs() { return this.definition.outputStacks(); }
}
