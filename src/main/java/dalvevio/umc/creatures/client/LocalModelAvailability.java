package dalvevio.umc.creatures.client;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import dalvevio.umc.creatures.client.geo.CreatureGeoModel;

import net.minecraft.server.packs.resources.ResourceManager;

/**
 * Que modelos geo locales hay en los recursos: cada forma necesita su modelo y su animacion. Se
 * recalcula en cada recarga de recursos (el listener lo registra {@link CreaturesClientSetup}).
 */
public final class LocalModelAvailability {

    public static final String WEREWOLF = "werewolf";
    public static final String VAMPIRE = "vampire";

    private static final Set<String> NAMES = Set.of(WEREWOLF, VAMPIRE);
    /**
     * Names never loaded read as false through getOrDefault.
     */
    private static final Map<String, Boolean> AVAILABLE = new ConcurrentHashMap<>();

    private LocalModelAvailability() {}

    /** El listener de recarga; se registra en {@link CreaturesClientSetup}. */
    public static void reload(ResourceManager resourceManager) {
        for (String name : NAMES) {
            // A form counts only when both its model and its animation exist. One file alone marks
            // it unavailable.
            AVAILABLE.put(name,
                    resourceManager.getResource(CreatureGeoModel.modelPath(name)).isPresent()
                            && resourceManager.getResource(CreatureGeoModel.animationPath(name)).isPresent());
        }
    }

    /** Disponible en los recursos y activado por el config; el config se consulta en cada llamada. */
    public static boolean isAvailable(String name) {
        // Before the first resource reload this is always false.
        return AVAILABLE.getOrDefault(name, false) && FormVisuals.useModel(name);
    }
}
