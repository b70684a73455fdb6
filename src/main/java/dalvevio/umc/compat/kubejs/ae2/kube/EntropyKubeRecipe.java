/*
 * Builds the ae2:entropy recipe, whose input and output are JSON objects edited piece by piece.
 * The mode setters store heat or cool. The block and fluid setters each replace one named field
 * with an {id, properties} state, and drop appends to the output's drops list. Every edit works on
 * a copy and stores it with setValue, so calls can come in any order and earlier fields are kept.
 */
package dalvevio.umc.compat.kubejs.ae2.kube;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.recipe.KubeRecipe;
import dev.latvian.mods.kubejs.recipe.RecipeKey;
import dev.latvian.mods.rhino.Context;

import dalvevio.umc.compat.kubejs.ae2.schema.Ae2Schemas;
import dalvevio.umc.compat.kubejs.ae2.type.EntropyMode;

/**
 * Builder de la receta ae2:entropy. Los input/output son objetos json, asi que se definen con
 * metodos: cada llamada fija el estado completo del bloque o fluido indicado.
 */
public class EntropyKubeRecipe extends Ae2KubeRecipe {
    public KubeRecipe heat() {
        return setValue(Ae2Schemas.ENTROPY_MODE, EntropyMode.HEAT);
    }

    public KubeRecipe cool() {
        return setValue(Ae2Schemas.ENTROPY_MODE, EntropyMode.COOL);
    }

    public KubeRecipe inputBlock(String id) {
        // The overloads without properties pass a null context, which stateJson allows because it
        // uses the context only for properties.
        return put(Ae2Schemas.ENTROPY_INPUT, "block", stateJson(null, id, null));
    }

    public KubeRecipe inputBlock(Context cx, String id, Object properties) {
        return put(Ae2Schemas.ENTROPY_INPUT, "block", stateJson(cx, id, properties));
    }

    public KubeRecipe inputFluid(String id) {
        return put(Ae2Schemas.ENTROPY_INPUT, "fluid", stateJson(null, id, null));
    }

    public KubeRecipe inputFluid(Context cx, String id, Object properties) {
        return put(Ae2Schemas.ENTROPY_INPUT, "fluid", stateJson(cx, id, properties));
    }

    public KubeRecipe outputBlock(String id) {
        return put(Ae2Schemas.ENTROPY_OUTPUT, "block", stateJson(null, id, null));
    }

    public KubeRecipe outputBlock(Context cx, String id, Object properties) {
        return put(Ae2Schemas.ENTROPY_OUTPUT, "block", stateJson(cx, id, properties));
    }

    public KubeRecipe outputFluid(String id) {
        return put(Ae2Schemas.ENTROPY_OUTPUT, "fluid", stateJson(null, id, null));
    }

    public KubeRecipe outputFluid(Context cx, String id, Object properties) {
        return put(Ae2Schemas.ENTROPY_OUTPUT, "fluid", stateJson(cx, id, properties));
    }

    public KubeRecipe drop(Context cx, Object item) {
        JsonObject output = objectCopy(Ae2Schemas.ENTROPY_OUTPUT);
        // Existing drops are copied and extended, so drop(a) followed by drop(b) gives drops [a,
        // b]. A missing or non-array drops field starts a new list.
        JsonArray drops = output.has("drops") && output.get("drops").isJsonArray()
                ? output.getAsJsonArray("drops").deepCopy()
                : new JsonArray();
        drops.add(itemJson(cx, item));
        output.add("drops", drops);
        return setValue(Ae2Schemas.ENTROPY_OUTPUT, output);
    }

    private KubeRecipe put(RecipeKey<JsonElement> key, String field, JsonObject state) {
        // Only the named field is replaced. Calling inputBlock and then inputFluid leaves both
        // block and fluid in the input object, while a second inputBlock overwrites the first.
        JsonObject object = objectCopy(key);
        object.add(field, state);
        return setValue(key, object);
    }
}
