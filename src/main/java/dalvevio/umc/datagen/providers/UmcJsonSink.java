package dalvevio.umc.datagen.providers;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

/** Where modules deposit the JSON files they generate; the provider runs the
 *  modules against this and writes whatever lands here. */
public final class UmcJsonSink {

    /**
     * Insertion order keeps files in the order the modules add them.
     */
    private final Map<String, JsonElement> files = new LinkedHashMap<>();

    /** {@code data/umc/<path>.json} */
    public void data(String path, JsonElement json) {
        raw("data/umc/" + path + ".json", json);
    }

    /** {@code data/<namespace>/<path>.json} */
    public void data(String namespace, String path, JsonElement json) {
        raw("data/" + namespace + "/" + path + ".json", json);
    }

    /** {@code assets/umc/<path>.json} */
    public void assets(String path, JsonElement json) {
        raw("assets/umc/" + path + ".json", json);
    }

    /** Full path from the resource root; a path may only be written once. */
    public void raw(String pathFromRoot, JsonElement json) {
        // The first file written at a path is kept, and any second write to that path throws.
        if (files.putIfAbsent(pathFromRoot, json) != null) {
            throw new IllegalStateException("Duplicate generated file: " + pathFromRoot);
        }
    }

    Map<String, JsonElement> files() {
        return files;
    }
}
