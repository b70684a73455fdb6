/*
 * Wraps another recipe component so its value is stored one level down, under a shared JSON object
 * named `parent`. Codec, type info, script wrapping, emptiness, unique id and standalone
 * toJson/fromJson all pass straight to `inner`. Only `writeToJson` and `readFromJson` differ: they
 * first resolve `json[parent]` and then let `inner` handle the key inside it.
 */
package dalvevio.umc.compat.kubejs.ae2.component;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.UniqueIdBuilder;
import dev.latvian.mods.rhino.type.TypeInfo;

/**
 * Componente que delega todo en {@code inner}, salvo que su valor se escribe y se lee en
 * {@code json[parent][key]}: varias claves comparten el mismo objeto padre
 * (p. ej. {@code "ingredients":{"middle":...,"top":...}}).
 */
public class NestedComponent<T> implements RecipeComponent<T> {
    private final RecipeComponent<T> inner;
    private final String parent;

    public NestedComponent(RecipeComponent<T> inner, String parent) {
        this.inner = inner;
        this.parent = parent;
    }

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
        // Reuses an object already stored under `parent`, so a second nested key lands beside the
        // first instead of replacing it. If `parent` is absent or holds a non-object, a fresh
        // object is used and the old value is overwritten.
        JsonObject object = json.get(parent) instanceof JsonObject existing ? existing : new JsonObject();
        // For a fresh object this attaches it; for a reused one it re-puts the same instance.
        json.add(parent, object);
        inner.writeToJson(cx, object, name, value);
    }

    @Override
    public T readFromJson(RecipeScriptContext cx, JsonObject json, String name) {
        // A missing or non-object `parent` yields null instead of an error, so the value reads as
        // absent.
        return json.get(parent) instanceof JsonObject object ? inner.readFromJson(cx, object, name) : null;
    }

    @Override
    public String toString() {
        // Shows the nesting path: `parent`, a dot, then `inner`'s own string.
        return parent + "." + inner;
    }
}
