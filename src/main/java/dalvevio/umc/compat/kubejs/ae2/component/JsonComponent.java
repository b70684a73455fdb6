/*
 * Holds a recipe field as raw JSON, which the plain JSON codec encodes and decodes.
 */
package dalvevio.umc.compat.kubejs.ae2.component;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponentType;
import dev.latvian.mods.kubejs.util.JsonUtils;
import dev.latvian.mods.rhino.type.TypeInfo;

import net.minecraft.util.ExtraCodecs;

/**
 * Componente json crudo: guarda el json tal cual, sin validar ni transformar.
 */
public record JsonComponent(RecipeComponentType<?> type) implements RecipeComponent<JsonElement> {
    public Codec<JsonElement> codec() {
        return ExtraCodecs.JSON;
    }

    public TypeInfo typeInfo() {
        return TypeInfo.RAW_MAP.or(TypeInfo.STRING);
    }

    @Override
    public JsonElement wrap(RecipeScriptContext cx, Object from) {
        // cualquier otro valor de js se convierte con JsonUtils
        if (from instanceof JsonElement json) {
            // The same element is returned rather than a copy, so later changes to it are seen by
            // the recipe.
            return json;
        }
        return JsonUtils.of(cx.cx(), from);
    }

    @Override
    public boolean isEmpty(JsonElement value) {
        // A JSON null counts as empty just like a Java null.
        return value == null || value.isJsonNull();
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
