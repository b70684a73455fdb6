package dalvevio.umc.compat.kubejs.witchery.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.latvian.mods.rhino.util.HideFromJS;

import dalvevio.umc.compat.kubejs.witchery.util.WitcheryIds;

import net.minecraft.resources.ResourceLocation;

/**
 * Upgrade del altar ({@code altar/upgrade}). {@code block()} es obligatorio y {@code type()} elige
 * su tipo, por defecto {@code enchanted:torch}.
 *
 * {@code power}, {@code recharge} y {@code priority} tienen valor por defecto, de modo que un
 * upgrade sencillo solo necesita el bloque.
 */
public class AltarUpgradeBuilder implements WitcheryDataEntry {

    private final ResourceLocation id;
    private String type = "enchanted:torch";
    private String block;
    /**
     * Left unset, power and recharge are written as 0.0 and priority as 0, which is why only
     * block() is required.
     */
    private double power;
    private double recharge;
    private int priority;

    AltarUpgradeBuilder(ResourceLocation id) {
        this.id = id;
    }

    public AltarUpgradeBuilder type(String type) {
        this.type = WitcheryIds.enchantedString(type);
        return this;
    }

    public AltarUpgradeBuilder block(String block) {
        // A block without a namespace resolves under minecraft, so "stone" becomes
        // minecraft:stone.
        this.block = WitcheryIds.withDefault(block, "minecraft").toString();
        return this;
    }

    public AltarUpgradeBuilder power(double power) {
        this.power = power;
        return this;
    }

    public AltarUpgradeBuilder recharge(double recharge) {
        this.recharge = recharge;
        return this;
    }

    public AltarUpgradeBuilder priority(int priority) {
        this.priority = priority;
        return this;
    }

    @Override
    @HideFromJS
    public ResourceLocation dataPath() {
        return WitcheryIds.registryEntry(id, "altar/upgrade");
    }

    @HideFromJS
    @Override
    public JsonElement toJson() {
        // The missing block is only noticed when the data is serialized, not when the script
        // builds the upgrade.
        if (block == null) {
            throw new IllegalStateException("La mejora de altar " + id + " no tiene bloque: usa block(...)");
        }

        JsonObject json = new JsonObject();
        // Every field is always written, including the ones left at their defaults.
        json.addProperty("type", type);
        json.addProperty("block", block);
        json.addProperty("power", power);
        json.addProperty("recharge", recharge);
        json.addProperty("priority", priority);
        return json;
    }
}
