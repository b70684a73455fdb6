/*
 * Collects the solid fuel entries for one generator. Each entry holds an item or ingredient, a
 * burn time, a generation rate and a consumption rate. GeneratorFuelMaps places toJson() under the
 * generator's name, and done() returns to it for chaining.
 */
package dalvevio.umc.compat.kubejs.generatorgalore.fuel;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dev.latvian.mods.rhino.Context;

public class SolidFuelList {
    private final GeneratorFuelMaps parent;
    private final JsonArray fuels = new JsonArray();

    SolidFuelList(GeneratorFuelMaps parent) {
        this.parent = parent;
    }

    public SolidFuelList fuel(Context cx, Object item, int burnTime, int generationRate, float consumptionRate) {
        JsonObject fuel = new JsonObject();
        fuel.add("item", FuelJson.ingredient(cx, item));
        fuel.addProperty("burnTime", burnTime);
        fuel.addProperty("generationRate", generationRate);
        fuel.addProperty("consumptionRate", consumptionRate);
        fuels.add(fuel);
        return this;
    }

    /**
     * Defaults consumptionRate to 1. For example, burnTime 200 with generationRate 20 stores
     * consumptionRate 1.0.
     */
    public SolidFuelList fuel(Context cx, Object item, int burnTime, int generationRate) {
        return fuel(cx, item, burnTime, generationRate, 1F);
    }

    public GeneratorFuelMaps done() {
        return parent;
    }

    JsonObject toJson() {
        JsonObject object = new JsonObject();
        object.add("fuels", fuels);
        return object;
    }
}
