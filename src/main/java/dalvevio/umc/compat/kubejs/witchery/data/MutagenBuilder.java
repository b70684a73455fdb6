/*
 * Collects the mutation sets for one mutagen entry and writes them as a JSON array under the
 * "mutagens" registry path. Each call to mutation or extremisMutation appends one object holding
 * the result, the extremis flag, the weight and the mutagen ids. The array keeps the order of
 * those calls. Serialising fails if no set was added.
 */
package dalvevio.umc.compat.kubejs.witchery.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.latvian.mods.rhino.util.HideFromJS;

import java.util.ArrayList;
import java.util.List;

import dalvevio.umc.compat.kubejs.witchery.util.WitcheryIds;

import net.minecraft.resources.ResourceLocation;

/**
 * Registro de mutaciones ({@code mutagens}). Cada llamada a {@code mutation} o
 * {@code extremisMutation} añade un resultado con su peso y sus mutagenos;
 * {@code extremisMutation} lo marca con {@code extremis}.
 *
 * <pre>{@code
 * e.create("storm").extremisMutation("minecraft:storm", 100, "minecraft:beef", "minecraft:white_tulip");
 * }</pre>
 */
public class MutagenBuilder implements WitcheryDataEntry {

    private final ResourceLocation id;
    /**
     * Holds already-built JSON objects, so toJson only copies them into a new array.
     */
    private final List<JsonObject> sets = new ArrayList<>();

    MutagenBuilder(ResourceLocation id) {
        this.id = id;
    }

    /**
     * No checks on weight or duplicates. Calling it twice with the same result yields two separate
     * sets.
     */
    private MutagenBuilder add(String result, int weight, boolean extremis, String[] mutagens) {
        JsonObject set = new JsonObject();
        // Short ids get the minecraft namespace: "storm" becomes "minecraft:storm", while
        // "mymod:storm" is kept as is.
        set.addProperty("result", WitcheryIds.withDefault(result, "minecraft").toString());
        set.addProperty("extremis", extremis);
        set.addProperty("weight", weight);

        JsonArray array = new JsonArray();
        // With no mutagens passed, the set still gets an empty "mutagens" array.
        for (String mutagen : mutagens) {
            array.add(WitcheryIds.withDefault(mutagen, "minecraft").toString());
        }
        set.add("mutagens", array);

        sets.add(set);
        return this;
    }

    public MutagenBuilder mutation(String result, int weight, String... mutagens) {
        return add(result, weight, false, mutagens);
    }

    public MutagenBuilder extremisMutation(String result, int weight, String... mutagens) {
        return add(result, weight, true, mutagens);
    }

    @Override
    @HideFromJS
    public ResourceLocation dataPath() {
        return WitcheryIds.registryEntry(id, "mutagens");
    }

    @HideFromJS
    @Override
    public JsonElement toJson() {
        // The empty check runs only at serialisation, so a create() with no mutation calls fails
        // during data generation rather than when it is built.
        if (sets.isEmpty()) {
            throw new IllegalStateException("El mutageno " + id + " no tiene mutaciones: usa mutation(...)");
        }

        JsonArray array = new JsonArray();
        sets.forEach(array::add);
        return array;
    }
}
