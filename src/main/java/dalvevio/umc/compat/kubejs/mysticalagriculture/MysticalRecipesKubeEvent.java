/*
 * Event given to server scripts for generating Mystical Agriculture seed recipes as raw JSON. Each
 * public builder assembles one recipe object. add() then attaches mod_loaded conditions derived
 * from the recipe's output strings and stores the recipe in the shared map under a umc:mystical
 * id, replacing any recipe already at that id. Item strings take the form "id" or "Nx id".
 */
package dalvevio.umc.compat.kubejs.mysticalagriculture;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import dev.latvian.mods.kubejs.event.KubeEvent;
import dev.latvian.mods.kubejs.recipe.RecipesKubeEvent;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import dalvevio.umc.mysticalagriculture.catalog.MysticalCropCatalog;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;

public class MysticalRecipesKubeEvent implements KubeEvent {
    /**
     * Materials fill the four corners, essences fill the four edges, and the seed base sits in the
     * center.
     */
    private static final String[] CRAFTING_PATTERN = {"MEM", "ESE", "MEM"};
    /**
     * Matches an optional count prefix (digits, an x and whitespace) followed by one token. "3x
     * minecraft:iron_ingot" gives group 1 "3" and group 2 "minecraft:iron_ingot", while
     * "minecraft:iron_ingot" leaves group 1 null.
     */
    private static final Pattern COUNTED_ITEM = Pattern.compile("^(?:(\\d+)x\\s+)?(\\S+)$");
    private static final String SEEDS_SUFFIX = "_seeds";
    private static final String CONDITIONS = "neoforge:conditions";

    /** Mods that always load — no condition needed. */
    private static final Set<String> ALWAYS_LOADED = Set.of("minecraft", "neoforge", "c", "mysticalagriculture");

    private final RecipesKubeEvent recipes;
    private final Map<ResourceLocation, JsonElement> recipeJsons;

    public MysticalRecipesKubeEvent(RecipesKubeEvent recipes, Map<ResourceLocation, JsonElement> recipeJsons) {
        this.recipes = recipes;
        this.recipeJsons = recipeJsons;
    }

    /**
     * Adds the shaped crafting recipe and the infusion recipe for the same seeds. Their ids differ
     * only by folder, so the two never overwrite each other. Conditions come from the seeds string
     * only, not from the ingredients.
     */
    public void seed(String seeds, Ingredient seedBase, Ingredient essence, Ingredient material) {
        seedCrafting(seeds, seedBase, essence, material);
        seedInfusion(seeds, seedBase, essence, material);
    }

    public void seedCrafting(String seeds, Ingredient seedBase, Ingredient essence, Ingredient material) {
        var json = new JsonObject();
        json.addProperty("type", "minecraft:crafting_shaped");
        json.addProperty("category", "misc");
        json.addProperty("group", "mysticalagriculture:seeds");
        var pattern = new JsonArray();
        for (var row : CRAFTING_PATTERN) {
            pattern.add(row);
        }
        json.add("pattern", pattern);

        var key = new JsonObject();
        // CODEC_NONEMPTY rejects an empty ingredient, so encode() throws instead of writing an
        // empty key.
        key.add("M", encode(Ingredient.CODEC_NONEMPTY, material));
        key.add("E", encode(Ingredient.CODEC_NONEMPTY, essence));
        key.add("S", encode(Ingredient.CODEC_NONEMPTY, seedBase));
        json.add("key", key);
        json.add("result", stack(seeds));
        add(json, "seed_crafting", seeds);
    }

    public void seedInfusion(String seeds, Ingredient seedBase, Ingredient essence, Ingredient material) {
        var json = new JsonObject();
        json.addProperty("type", "mysticalagriculture:infusion");
        json.add("input", encode(Ingredient.CODEC_NONEMPTY, seedBase));
        var ingredients = new JsonArray();
        // Four passes of material then essence give eight alternating ingredients, which is the
        // infusion schema's maximum.
        for (var i = 0; i < 4; i++) {
            ingredients.add(encode(Ingredient.CODEC_NONEMPTY, material));
            ingredients.add(encode(Ingredient.CODEC_NONEMPTY, essence));
        }
        json.add("ingredients", ingredients);
        json.add("result", stack(seeds));
        add(json, "seed_infusion", seeds);
    }

    public void seedReprocessing(String seeds, String essence) {
        var json = new JsonObject();
        json.addProperty("type", "mysticalagriculture:reprocessor");
        var input = new JsonObject();
        // The input keeps only the id, so any count prefix on the seeds is dropped.
        input.addProperty("item", itemId(seeds));
        json.add("input", input);
        json.add("result", stack(essence));
        // Both the seeds and the essence feed the conditions, but the id comes from the seeds,
        // giving for example umc:mystical/seed_reprocessing/mysticalagriculture/iron_seeds.
        add(json, "seed_reprocessing", seeds, itemId(essence));
    }

    public RecipesKubeEvent getRecipes() {
        return recipes;
    }

    private <T> JsonElement encode(Codec<T> codec, T value) {
        // Encodes with the recipe event's JSON ops, and getOrThrow turns a codec failure into an
        // exception.
        return codec.encodeStart(recipes.ops.json(), value).getOrThrow();
    }

    private static String itemId(String stack) {
        var matcher = COUNTED_ITEM.matcher(stack.trim());
        if (!matcher.matches()) {
            throw new IllegalArgumentException(
                    "Invalid item '" + stack + "', expected 'namespace:item' or 'Nx namespace:item'");
        }
        return matcher.group(2);
    }

    private static JsonObject stack(String stack) {
        var matcher = COUNTED_ITEM.matcher(stack.trim());
        if (!matcher.matches()) {
            throw new IllegalArgumentException(
                    "Invalid item '" + stack + "', expected 'namespace:item' or 'Nx namespace:item'");
        }

        var json = new JsonObject();
        json.addProperty("id", matcher.group(2));
        // A missing prefix means a count of 1. A digit string too large for an int makes parseInt
        // throw NumberFormatException.
        json.addProperty("count", matcher.group(1) == null ? 1 : Integer.parseInt(matcher.group(1)));
        return json;
    }

    /** Translates items to a NeoForge `mod_loaded` conditions list, including mods required by seed crops. */
    private static JsonArray conditions(String... items) {
        // LinkedHashSet drops duplicate mod ids and keeps them in first-seen order, so two outputs
        // from the same mod yield a single condition.
        var mods = new LinkedHashSet<String>();
        for (var item : items) {
            var id = itemId(item);
            var location = ResourceLocation.parse(id);
            if (!ALWAYS_LOADED.contains(location.getNamespace())) mods.add(location.getNamespace());
            if (location.getPath().endsWith(SEEDS_SUFFIX)) {
                // Strips the _seeds suffix, so the path iron_seeds gives the crop iron. It then
                // adds the requires() of the first catalog entry whose id() equals that crop, and
                // adds nothing when no entry matches.
                var crop = location.getPath().substring(0, location.getPath().length() - SEEDS_SUFFIX.length());
                MysticalCropCatalog.all().stream().filter(d -> d.id().equals(crop)).findFirst()
                        .ifPresent(d -> mods.addAll(d.requires()));
            }
        }
        var array = new JsonArray();
        mods.forEach(mod -> array.add(modLoaded(mod)));
        return array;
    }

    private static JsonObject modLoaded(String mod) {
        var condition = new JsonObject();
        condition.addProperty("type", "neoforge:mod_loaded");
        condition.addProperty("modid", mod);
        return condition;
    }

    private void add(JsonObject json, String folder, String... outputs) {
        var conditions = conditions(outputs);
        // An empty list is left out, so recipes whose outputs need no extra mods carry no
        // conditions key.
        if (!conditions.isEmpty()) json.add(CONDITIONS, conditions);
        var item = ResourceLocation.parse(itemId(outputs[0]));
        var id = ResourceLocation.fromNamespaceAndPath("umc",
                "mystical/" + folder + "/" + item.getNamespace() + "/" + item.getPath());
        recipeJsons.put(id, json);
    }
}
