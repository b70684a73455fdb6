package dalvevio.umc.compat.kubejs.thaumaturge.data;

import com.google.gson.JsonElement;

import dev.latvian.mods.rhino.util.HideFromJS;

import net.minecraft.resources.ResourceLocation;

/** Una entrada de datos de Thaumaturge: sabe donde se escribe y como es su json. */
public interface ThaumaturgeDataEntry {
    /**
     * Read by flush: dataPath chooses the output file and toJson supplies its content.
     */
    @HideFromJS
    ResourceLocation dataPath();

    @HideFromJS
    JsonElement toJson();
}
