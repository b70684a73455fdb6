package dalvevio.umc.compat.kubejs.thaumaturge.data;

import com.google.gson.JsonElement;

import dev.latvian.mods.kubejs.event.KubeEvent;
import dev.latvian.mods.kubejs.generator.KubeDataGenerator;
import dev.latvian.mods.kubejs.script.ConsoleJS;
import dev.latvian.mods.rhino.util.HideFromJS;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceLocation;

/**
 * Base de los eventos de generacion de Thaumaturge. Cada evento recoge las entradas que pidan
 * los scripts y, en flush, las escribe con KubeDataGenerator.json.
 */
public abstract class ThaumaturgeDataEvent implements KubeEvent {
    private final KubeDataGenerator generator;
    /**
     * Filled by track in call order, and flush writes in that same order.
     */
    private final List<ThaumaturgeDataEntry> entries = new ArrayList<>();

    protected ThaumaturgeDataEvent(KubeDataGenerator generator) {
        this.generator = generator;
    }

    @HideFromJS
    protected KubeDataGenerator generator() {
        return this.generator;
    }

    /** Operaciones JSON con los registros del generador. */
    @HideFromJS
    protected RegistryOps<JsonElement> ops() {
        return this.generator.getRegistries().json();
    }

    @HideFromJS
    protected <T extends ThaumaturgeDataEntry> T track(T entry) {
        this.entries.add(entry);
        return entry;
    }

    /** Escribe todas las entradas acumuladas y vacia la lista. */
    @HideFromJS
    public void flush() {
        for (ThaumaturgeDataEntry entry : this.entries) {
            // dataPath runs outside the try, so an exception there aborts the whole flush and the
            // list is not cleared.
            ResourceLocation path = entry.dataPath();
            try {
                this.generator.json(path, entry.toJson());
                ConsoleJS.SERVER.info("Thaumaturge: escrito data/" + path.getNamespace() + "/" + path.getPath() + ".json");
            } catch (RuntimeException ex) {
                ConsoleJS.SERVER.error("Thaumaturge: no se pudo generar " + path, ex);
            }
        }
        // A later flush writes only entries tracked after this one.
        this.entries.clear();
    }
}
