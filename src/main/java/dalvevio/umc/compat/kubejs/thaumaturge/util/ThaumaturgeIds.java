package dalvevio.umc.compat.kubejs.thaumaturge.util;

import net.minecraft.resources.ResourceLocation;

/**
 * Resuelve ids de thaumaturge como {@code kubejs:arcane/inert_core} y añade el namespace
 * correcto a nombres abreviados.
 */
public final class ThaumaturgeIds {

    public static final String THAUMATURGE = "thaumaturge";

    public static final String KUBEJS = "kubejs";

    private ThaumaturgeIds() {
    }

    /**
     * Id de un registro propio: respeta el namespace si se indica, y cae a {@code kubejs} en los
     * nombres abreviados.
     */
    public static ResourceLocation owned(String raw) {
        return withDefault(raw, KUBEJS);
    }

    /** Id de un registro de thaumaturge: los nombres abreviados reciben el namespace {@code thaumaturge}. */
    public static ResourceLocation thaumaturge(String raw) {
        return withDefault(raw, THAUMATURGE);
    }

    /**
     * Como {@link #thaumaturge}, pero devuelto como texto.
     */
    public static String thaumaturgeString(String raw) {
        return thaumaturge(raw).toString();
    }

    /**
     * Usa el id tal cual si ya lleva namespace; si no, le pone {@code namespace}.
     */
    public static ResourceLocation withDefault(String raw, String namespace) {
        // Trimming first lets " kubejs:x " resolve like "kubejs:x". Any ':' marks a full id, so a
        // namespace given by the caller always beats the default.
        String trimmed = raw.trim();
        return trimmed.indexOf(':') >= 0 ? ResourceLocation.parse(trimmed)
                : ResourceLocation.fromNamespaceAndPath(namespace, trimmed);
    }

    /**
     * Id de un registro generado: {@code <ns>:thaumaturge/<dir>/<path>}.
     */
    public static ResourceLocation registryEntry(ResourceLocation id, String registryPath) {
        // Keeps the namespace of id and nests its path, e.g. kubejs:arcane/inert_core with
        // "aspect" gives kubejs:thaumaturge/aspect/arcane/inert_core.
        return ResourceLocation.fromNamespaceAndPath(id.getNamespace(),
                "thaumaturge/" + registryPath + "/" + id.getPath());
    }
}
