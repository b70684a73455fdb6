/*
 * Adds two chainable script methods to conversion recipes. entity links an entity id to the
 * recipe's ingredient and result in ConversionEntityRegistry. haunting re-encodes the same
 * ingredients and results as JSON and creates a separate create:haunting recipe through the same
 * recipe event, with an id derived from this recipe's id.
 */
package dalvevio.umc.compat.kubejs.create.kube;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.recipe.KubeRecipe;
import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;
import dev.latvian.mods.kubejs.util.KubeResourceLocation;
import dev.latvian.mods.rhino.Context;

import java.util.List;

import dalvevio.umc.compat.kubejs.create.entity.ConversionEntityRegistry;
import dalvevio.umc.compat.kubejs.create.schema.CreateSchemas;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class ConversionKubeRecipe extends KubeRecipe {
    private static final String HAUNTING = "create:haunting";
    private static final String SUFFIX = "_haunting";

    /**
     * The CONVERSION schema bounds both lists to exactly one element, so get(0) takes the only
     * ingredient and the only result, and the result is copied before it is handed to the
     * registry; ResourceLocation.parse throws on a malformed entity id.
     */
    public KubeRecipe entity(String entity) {
        ConversionEntityRegistry.add(
                ResourceLocation.parse(entity),
                getValue(CreateSchemas.CONVERSION_INGREDIENTS).get(0),
                getValue(CreateSchemas.CONVERSION_RESULTS).get(0).copy());
        return this;
    }

    // Also registers a Create haunting recipe with the same ingredients and results
    public KubeRecipe haunting(Context cx) {
        RecipeScriptContext scx = new RecipeScriptContext.Impl(cx, this);

        var ingredientArray = new JsonArray();
        for (var ingredient : getValue(CreateSchemas.CONVERSION_INGREDIENTS)) {
            // CODEC_NONEMPTY with getOrThrow makes an empty ingredient throw here rather than
            // produce JSON.
            ingredientArray.add(Ingredient.CODEC_NONEMPTY.encodeStart(scx.ops().json(), ingredient).getOrThrow());
        }

        var resultArray = new JsonArray();
        for (var result : getValue(CreateSchemas.CONVERSION_RESULTS)) {
            resultArray.add(ItemStack.CODEC.encodeStart(scx.ops().json(), result).getOrThrow());
        }

        var json = new JsonObject();
        json.addProperty("type", HAUNTING);
        json.add("ingredients", ingredientArray);
        json.add("results", resultArray);

        KubeRecipe twin = super.type.event.custom(cx, json);
        // getOrCreateId gives this recipe an id if it lacks one, so the twin's id can be derived
        // from it; for example umc:iron_to_gold yields umc:iron_to_gold_haunting.
        var id = getOrCreateId();
        twin.id(new KubeResourceLocation(ResourceLocation.fromNamespaceAndPath(
                id.getNamespace(), id.getPath() + SUFFIX)));
        return this;
    }
}
