/*
 * Gathers solid and fluid fuel lists keyed by generator name and writes them as up to two data-map
 * JSON files. Scripts get a list with solid() or fluid(), chain fuel() calls, return with done(),
 * and finally call write() with the data generator.
 */
package dalvevio.umc.compat.kubejs.generatorgalore.fuel;

import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.generator.KubeDataGenerator;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Builder for explicit data-map overrides; non-replacing maps preserve add-on entries. */
public class GeneratorFuelMaps {
    public static final ResourceLocation SOLID_FUEL_MAP = ResourceLocation.fromNamespaceAndPath(
            "generatorgalore", "data_maps/block/solid_fuel_map");
    public static final ResourceLocation FLUID_FUEL_MAP = ResourceLocation.fromNamespaceAndPath(
            "generatorgalore", "data_maps/block/fluid_fuel_map");

    /**
     * LinkedHashMap keeps generators in the order they were first requested, and that order
     * becomes the key order in the written values object.
     */
    private final Map<String, SolidFuelList> solid = new LinkedHashMap<>();
    private final Map<String, FluidFuelList> fluid = new LinkedHashMap<>();

    public SolidFuelList solid(String generator) {
        // Asking twice for the same generator returns the same list, so its entries accumulate
        // instead of being replaced.
        return solid.computeIfAbsent(generator, key -> new SolidFuelList(this));
    }

    public FluidFuelList fluid(String generator) {
        return fluid.computeIfAbsent(generator, key -> new FluidFuelList(this));
    }

    public GeneratorFuelMaps write(KubeDataGenerator generator) {
        // A fuel kind with no generators writes no file.
        if (!solid.isEmpty()) {
            JsonObject values = new JsonObject();
            solid.forEach((key, list) -> values.add(key, list.toJson()));
            generator.json(SOLID_FUEL_MAP, file(values));
        }
        if (!fluid.isEmpty()) {
            JsonObject values = new JsonObject();
            fluid.forEach((key, list) -> values.add(key, list.toJson()));
            generator.json(FLUID_FUEL_MAP, file(values));
        }
        return this;
    }

    private static JsonObject file(JsonObject values) {
        JsonObject file = new JsonObject();
        file.addProperty("replace", false);
        file.add("values", values);
        return file;
    }
}
