package dalvevio.umc.compat.kubejs.witchery.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.latvian.mods.rhino.util.HideFromJS;

import dalvevio.umc.compat.kubejs.witchery.util.WitcheryIds;

import net.minecraft.resources.ResourceLocation;

/**
 * Entrada de poder para altares. Sirve a las rutas {@code altar/block} y {@code altar/tag}; lo
 * unico que cambia entre ellas es el directorio. Ambas generan
 *
 * {@code { "power": int, "limit": int }}
 */
public class AltarPowerBuilder implements WitcheryDataEntry {

    private final ResourceLocation target;
    private final String registryPath;
    private int power;
    private int limit;

    /**
     * The power and limit given here are the starting values that power() and limit() may
     * overwrite later.
     */
    AltarPowerBuilder(ResourceLocation target, String registryPath, int power, int limit) {
        this.target = target;
        this.registryPath = registryPath;
        this.power = power;
        this.limit = limit;
    }

    public AltarPowerBuilder power(int power) {
        this.power = power;
        return this;
    }

    public AltarPowerBuilder limit(int limit) {
        this.limit = limit;
        return this;
    }

    @Override
    @HideFromJS
    public ResourceLocation dataPath() {
        // The directory comes from registryPath and the namespace and name from target. A block
        // and a tag with the same id therefore land in different files.
        return WitcheryIds.registryEntry(target, registryPath);
    }

    @HideFromJS
    @Override
    public JsonElement toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("power", power);
        json.addProperty("limit", limit);
        return json;
    }
}
