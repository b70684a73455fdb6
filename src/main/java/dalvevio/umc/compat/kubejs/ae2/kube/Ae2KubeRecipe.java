/*
 * Serves as the shared base for the AE2 builders, with helpers that build JSON from script values.
 * A builder reads a field through objectCopy, changes the copy and writes it back with setValue;
 * stateJson and itemJson create the pieces that go into those objects.
 */
package dalvevio.umc.compat.kubejs.ae2.kube;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.recipe.KubeRecipe;
import dev.latvian.mods.kubejs.recipe.RecipeKey;
import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;
import dev.latvian.mods.kubejs.recipe.component.ItemStackComponent;
import dev.latvian.mods.kubejs.util.JsonUtils;
import dev.latvian.mods.rhino.Context;

import net.minecraft.world.item.ItemStack;

/**
 * Base comun de los builders de ae2, con ayudas para construir json.
 */
public class Ae2KubeRecipe extends KubeRecipe {
    protected RecipeScriptContext scx(Context cx) {
        return new RecipeScriptContext.Impl(cx, this);
    }

    protected JsonObject objectCopy(RecipeKey<JsonElement> key) {
        JsonElement current = getValue(key);
        // The deep copy keeps edits away from the stored value until setValue is called. An unset
        // or non-object value yields a new empty object.
        return current instanceof JsonObject object ? object.deepCopy() : new JsonObject();
    }

    protected JsonObject stateJson(Context cx, String id, Object properties) {
        JsonObject state = new JsonObject();
        state.addProperty("id", id);
        // When properties is null, JsonUtils is never called, which lets callers pass a null
        // context. Properties that convert to an empty object or to non-object JSON are left out,
        // giving just {"id": ...}.
        if (properties != null) {
            JsonElement json = JsonUtils.of(cx, properties);
            if (json instanceof JsonObject object && !object.isEmpty()) {
                state.add("properties", object);
            }
        }
        return state;
    }

    protected JsonElement itemJson(Context cx, Object item) {
        var scx = scx(cx);
        ItemStack stack = ItemStackComponent.ITEM_STACK.instance().wrap(scx, item);
        // getOrThrow turns an encoding failure into an exception.
        return ItemStack.CODEC.encodeStart(scx.ops().json(), stack).getOrThrow();
    }
}
