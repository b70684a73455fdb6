/*
 * Carries an arbitrary JSON object through a KubeJS recipe without checking it: script maps are
 * converted to JSON on wrap, and the codec round-trips through Dynamic.
 */
package dalvevio.umc.compat.kubejs.thaumaturge.component;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.Dynamic;
import com.mojang.serialization.JsonOps;

import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponentType;
import dev.latvian.mods.kubejs.util.JsonUtils;
import dev.latvian.mods.rhino.type.TypeInfo;

/**
 * Lenient wrap for opaque Thaumaturge JSON objects that are passed through unchanged. The codec
 * converts whatever the ops format holds into a JSON object and back.
 */
public record JsonObjectComponent(RecipeComponentType<?> type) implements RecipeComponent<JsonObject> {

    /**
     * Decoding converts any ops format to JSON and then demands an object, so a top-level array or
     * primitive throws in getAsJsonObject; encoding wraps the object as a JSON Dynamic.
     */
    private static final Codec<JsonObject> CODEC = Codec.PASSTHROUGH.xmap(
            dynamic -> dynamic.convert(JsonOps.INSTANCE).getValue().getAsJsonObject(),
            json -> new Dynamic<>(JsonOps.INSTANCE, json)
    );

    @Override
    public Codec<JsonObject> codec() {
        return CODEC;
    }

    @Override
    public TypeInfo typeInfo() {
        return TypeInfo.of(JsonObject.class).or(TypeInfo.RAW_MAP);
    }

    @Override
    public JsonObject wrap(RecipeScriptContext cx, Object from) {
        // An existing JsonObject is returned as the same instance, not copied.
        if (from instanceof JsonObject json) {
            return json;
        }
        // Maps and other script values go through KubeJS's object conversion.
        return JsonUtils.objectOf(cx.cx(), from);
    }

    @Override
    public boolean isEmpty(JsonObject value) {
        // Only null counts as empty; an object with no properties is not empty.
        return value == null;
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
