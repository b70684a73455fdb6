package dalvevio.umc.compat.kubejs.thaumaturge.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.latvian.mods.kubejs.util.JsonUtils;
import dev.latvian.mods.rhino.Context;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModList;
import net.neoforged.neoforgespi.language.IModFileInfo;

/**
 * Ayudas para construir el JSON de thaumaturge sin escribir cada objeto a mano en
 * los builders.
 */
public final class ThaumaturgeJson {

    /**
     * Only a lowercase 'x' followed by whitespace counts: "3x fire" and "3 x fire" match, while
     * "3xfire" is read as a plain id.
     */
    private static final Pattern AMOUNT_PREFIX = Pattern.compile("^(\\d+)\\s*x\\s+(.+)$");

    private ThaumaturgeJson() {
    }

    /**
     * Convierte un argumento JS suelto en un objeto JSON; {@code null} da un objeto vacio.
     */
    public static JsonObject object(Context cx, Object from) {
        // Null becomes an empty object so callers can always add keys to the result.
        return from == null ? new JsonObject() : JsonUtils.objectOf(cx, from);
    }

    /**
     * Convierte un valor JS suelto a un {@link JsonElement}.
     */
    public static JsonElement element(Context cx, Object from) {
        return JsonUtils.of(cx, from);
    }

    /**
     * Convierte un aspecto escrito como {@code id} o {@code N x id} en un objeto
     * {@code { "aspect", "amount" }}. La cantidad por defecto es {@code 1} y el namespace
     * por defecto {@code thaumaturge}.
     */
    public static JsonObject aspect(String raw) {
        String text = raw.trim();
        int amount = 1;
        Matcher matcher = AMOUNT_PREFIX.matcher(text);
        if (matcher.matches()) {
            // Digits are unbounded, so a count too large for an int throws NumberFormatException
            // here.
            amount = Integer.parseInt(matcher.group(1));
            text = matcher.group(2);
        }

        JsonObject json = new JsonObject();
        // For example, "2 x ordo" gives {"aspect": "thaumaturge:ordo", "amount": 2}, and "ordo"
        // alone gives amount 1.
        json.addProperty("aspect", ThaumaturgeIds.thaumaturgeString(text));
        json.addProperty("amount", amount);
        return json;
    }

    /**
     * Construye un array de aspectos con {@link #aspect}.
     */
    public static JsonArray aspects(String[] raw) {
        JsonArray array = new JsonArray();
        for (String entry : raw) {
            array.add(aspect(entry));
        }
        return array;
    }

    /**
     * Convierte un array de texto simple.
     */
    public static JsonArray strings(String[] values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    /**
     * Convierte una lista de ids, resolviendo por defecto su namespace.
     */
    public static JsonArray ids(String[] values, String defaultNamespace) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(ThaumaturgeIds.withDefault(value, defaultNamespace).toString());
        }
        return array;
    }

    /**
     * Crea el array si es la 1a vez que se agrega un valor, sino agrega el valor
     * a su array existente.
     */
    public static void append(JsonObject json, String key, JsonElement value) {
        // If key already holds a value that is not an array, this throws instead of appending.
        JsonArray array = json.has(key) ? json.getAsJsonArray(key) : new JsonArray();
        array.add(value);
        // Needed when the array is new; re-adding an existing array under the same key changes
        // nothing.
        json.add(key, array);
    }

    /**
     * Lee un JSON incluido en el mod dueño del namespace de {@code id}, en
     * {@code data/<ns>/<directory>/<path>.json}. Devuelve {@code null} si no existe.
     */
    public static JsonObject readResource(ResourceLocation id, String directory) {
        // The namespace is used as the mod id. A namespace without a loaded mod gives null rather
        // than an error.
        IModFileInfo info = ModList.get().getModFileById(id.getNamespace());
        if (info == null) {
            return null;
        }

        List<String> parts = new ArrayList<>(List.of("data", id.getNamespace()));
        // Nested directories such as "altar/block" become separate path segments for findResource.
        parts.addAll(List.of(directory.split("/")));
        parts.add(id.getPath() + ".json");

        Path file = info.getFile().findResource(parts.toArray(new String[0]));
        // A missing file, or a directory, gives null rather than an exception.
        if (!Files.isRegularFile(file)) {
            return null;
        }

        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            // Only IOException is wrapped. Malformed JSON, or a root that is not an object, fails
            // with Gson's own exception.
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException ex) {
            throw new IllegalStateException("No se pudo leer " + file, ex);
        }
    }
}
