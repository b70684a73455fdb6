package dalvevio.umc.compat.kubejs.thaumaturge.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import dev.latvian.mods.rhino.util.HideFromJS;

import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeIds;

import net.minecraft.resources.ResourceLocation;

/**
 * Builder for a single scan definition, stored under the "scan" kind.
 */
public class ScanBuilder extends JsonEntryBuilder {
    ScanBuilder(ResourceLocation id, JsonObject json) {
        super(id, "scan", json);
    }

    /** Identidad del escaneo (por defecto, tu id). */
    public ScanBuilder key(String key) {
        // Bare keys default to "kubejs", not "minecraft" like the block, item and entity lists.
        this.json.addProperty("key", ThaumaturgeIds.withDefault(key, "kubejs").toString());
        return this;
    }

    /** Bloques que dan el escaneo. Un simple "#etiqueta" se guarda como etiqueta. */
    public ScanBuilder blocks(String... blocksOrTag) {
        this.json.add("blocks", holderSet(blocksOrTag));
        return this;
    }

    /** Items que dan el escaneo. Un simple "#etiqueta" se guarda como etiqueta. */
    public ScanBuilder items(String... itemsOrTag) {
        this.json.add("items", holderSet(itemsOrTag));
        return this;
    }

    /** Entidades que dan el escaneo. Un simple "#etiqueta" se guarda como etiqueta. */
    public ScanBuilder entities(String... entitiesOrTag) {
        this.json.add("entities", holderSet(entitiesOrTag));
        return this;
    }

    private static JsonElement holderSet(String[] values) {
        // Only a lone "#" argument becomes a tag, and here the namespace is defaulted: "#logs"
        // becomes "#minecraft:logs". A "#" value among several is handled like any other id.
        if (values.length == 1 && values[0].startsWith("#")) {
            return new JsonPrimitive("#" + ThaumaturgeIds.withDefault(values[0].substring(1), "minecraft"));
        }
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(ThaumaturgeIds.withDefault(value, "minecraft").toString());
        }
        return array;
    }

    @Override
    @HideFromJS
    protected void validate() {
        // Without key(...), the scan's own id is used as its key.
        if (!this.json.has("key")) {
            this.json.addProperty("key", this.id.toString());
        }
    }
}
