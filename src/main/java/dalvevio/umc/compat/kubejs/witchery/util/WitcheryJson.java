package dalvevio.umc.compat.kubejs.witchery.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.util.JsonUtils;
import dev.latvian.mods.rhino.Context;

import java.util.Collection;

import net.minecraft.resources.RegistryOps;
import net.minecraft.world.item.ItemStack;

/** Serialization helpers for Witchery recipe DTOs and KubeJS JSON conversion. */
public final class WitcheryJson {
	private WitcheryJson() {}

	public static JsonObject stack(final RegistryOps<JsonElement> ops, final ItemStack stack) {
		// A codec failure throws IllegalArgumentException instead of returning a partial object.
		return ItemStack.CODEC.encodeStart(ops, stack)
				.getOrThrow(IllegalArgumentException::new)
				.getAsJsonObject();
	}

	public static JsonArray stacks(final RegistryOps<JsonElement> ops, final Collection<ItemStack> stacks) {
		// Output keeps the collection's order, and one stack that fails to encode aborts the whole
		// array.
		final JsonArray array = new JsonArray();
		stacks.forEach(stack -> array.add(stack(ops, stack)));
		return array;
	}

	/** Converts a script value to a JSON object; null yields an empty object. */
	public static JsonObject object(final Context cx, final Object from) {
		// Null is mapped here so callers always receive a non-null object.
		if (from == null) return new JsonObject();
		return JsonUtils.objectOf(cx, from);
	}
}
