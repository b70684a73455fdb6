/*
 * Holds the fixed Thaumaturge data registry names without namespace, and ALL collects them.
 * require strips one leading "thaumaturge:" prefix and checks the remainder against ALL, so both
 * "thaumaturge:scan" and "scan" return "scan".
 */
package dalvevio.umc.compat.kubejs.thaumaturge.data;

import java.util.List;

/**
 * Los tipos de registro de datos de Thaumaturge que este emisor sabe generar, como nombres
 * sin namespace.
 */
public final class ThaumaturgeRegistries {
    public static final String ASPECT = "aspect";
    public static final String BLUEPRINT = "blueprint";
    public static final String RESEARCH_CATEGORY = "research_category";
    public static final String RESEARCH_ENTRY = "research_entry";
    public static final String SCAN = "scan";
    public static final String PECH_TRADE = "pech_trade";
    public static final String LABYRINTH_ENCOUNTER = "labyrinth_encounter";
    public static final String LABYRINTH_ROOM = "labyrinth_room";
    public static final String LABYRINTH = "labyrinth";
    public static final String OBELISK_SITE = "obelisk_site";
    public static final String INSTABILITY_OUTCOME = "instability_outcome";
    public static final String SPELL_PART = "spell_part";
    public static final String SPELL_AFFINITY = "spell_affinity";

    /**
     * require checks membership here with contains, so a constant left out of this list is
     * rejected. The list order only shows up in the error message.
     */
    public static final List<String> ALL = List.of(
            ASPECT,
            BLUEPRINT,
            RESEARCH_CATEGORY,
            RESEARCH_ENTRY,
            SCAN,
            PECH_TRADE,
            LABYRINTH_ENCOUNTER,
            LABYRINTH_ROOM,
            LABYRINTH,
            OBELISK_SITE,
            INSTABILITY_OUTCOME,
            SPELL_PART,
            SPELL_AFFINITY);

    private ThaumaturgeRegistries() {
    }

    /** Comprueba que un tipo pedido por un script existe, aceptando el nombre con o sin namespace. */
    public static String require(String registry) {
        // Only the exact lowercase prefix is removed, so "minecraft:scan" and "Thaumaturge:scan"
        // keep their prefix and fail. A null argument throws NullPointerException here.
        String normalized = registry.startsWith("thaumaturge:")
                ? registry.substring("thaumaturge:".length())
                : registry;
        if (!ALL.contains(normalized)) {
            // The message echoes the caller's original string, prefix included, not the normalized
            // name.
            throw new IllegalArgumentException(
                    "Registro de datos desconocido " + registry + ", usa uno de " + ALL);
        }
        return normalized;
    }
}
