package dalvevio.umc.compat.kubejs.excessiveutilities.component;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.UniqueIdBuilder;
import dev.latvian.mods.rhino.type.TypeInfo;

/**
 * Hands everything to {@code inner}, except that the value is written to, and read from,
 * {@code json[parent][key]}; several keys share the parent object
 * ({@code "pattern":{"pattern":[...],"key":{...}}}).
 */
public record NestedComponent<T>(RecipeComponent<T> inner, String parent) implements RecipeComponent<T> {
    @Override
    public Codec<T> codec() {
        return inner.codec();
    }

    @Override
    public TypeInfo typeInfo() {
        return inner.typeInfo();
    }

    @Override
    public T wrap(RecipeScriptContext cx, Object from) {
        return inner.wrap(cx, from);
    }

    @Override
    public boolean isEmpty(T value) {
        return inner.isEmpty(value);
    }

    @Override
    public void buildUniqueId(UniqueIdBuilder builder, T value) {
        inner.buildUniqueId(builder, value);
    }

    @Override
    public JsonElement toJson(RecipeScriptContext cx, T value) {
        return inner.toJson(cx, value);
    }

    @Override
    public T fromJson(RecipeScriptContext cx, JsonElement json) {
        return inner.fromJson(cx, json);
    }

    @Override
    public void writeToJson(RecipeScriptContext cx, JsonObject json, String name, T value) {
        JsonObject object = json.get(parent) instanceof JsonObject existing ? existing : new JsonObject();
        json.add(parent, object);
        inner.writeToJson(cx, object, name, value);
    }

    @Override
    public T readFromJson(RecipeScriptContext cx, JsonObject json, String name) {
        return json.get(parent) instanceof JsonObject object ? inner.readFromJson(cx, object, name) : null;
    }

    @Override
    public String toString() {
        return parent + "." + inner;
    }
}
