package dalvevio.umc.compat.kubejs.thaumaturge.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponentType;
import dev.latvian.mods.kubejs.util.JsonUtils;
import dev.latvian.mods.rhino.type.TypeInfo;

import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeJson;

/**
 * Wrap leniency for Thaumaturge aspect amounts: a plain string is turned into an aspect object,
 * anything else is read as a raw {"aspect", "amount"} object. An aspect id without a namespace
 * gets the "thaumaturge" one before decoding with the declarative codec.
 */
public record AspectAmountComponent(RecipeComponentType<?> type) implements RecipeComponent<AspectAmount> {

    @Override
    public Codec<AspectAmount> codec() {
        return AspectAmount.CODEC;
    }

    @Override
    public TypeInfo typeInfo() {
        return TypeInfo.of(AspectAmount.class)
                .or(TypeInfo.STRING)
                .or(TypeInfo.RAW_MAP);
    }

    @Override
    public AspectAmount wrap(RecipeScriptContext cx, Object from) {
        if (from instanceof AspectAmount aspectAmount) {
            return aspectAmount;
        }

        // A string goes through ThaumaturgeJson.aspect. Any other value, such as a script map, is
        // turned into a JSON object by JsonUtils.
        var json = from instanceof CharSequence id
                ? ThaumaturgeJson.aspect(id.toString())
                : JsonUtils.objectOf(cx.cx(), from);

        // Only a primitive "aspect" value with no ':' gets the namespace. For example "fire"
        // becomes "thaumaturge:fire", while "umc:fire" is left unchanged.
        if (json.has("aspect") && json.get("aspect").isJsonPrimitive() && json.get("aspect").getAsString().indexOf(':') < 0) {
            json.addProperty("aspect", "thaumaturge:" + json.get("aspect").getAsString());
        }

        // Decode failures, such as a missing aspect or an amount below 1, surface as
        // IllegalArgumentException.
        return AspectAmount.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow(IllegalArgumentException::new);
    }

    @Override
    public boolean isEmpty(AspectAmount value) {
        // Only null counts as empty. Any decoded aspect is kept, whatever its amount.
        return value == null;
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
