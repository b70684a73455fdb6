package dalvevio.umc.creatures.client;

import javax.annotation.Nullable;

import dalvevio.umc.core.config.UmcConfig;
import dalvevio.umc.creatures.config.CreaturesConfig;
import dalvevio.umc.creatures.form.CreatureKind;

/**
 * Opciones visuales de las formas leidas del config: uso del modelo geo local y color de los ojos.
 * Sin config cargado se usan los valores por defecto.
 */
public final class FormVisuals {

    /**
     * ORed in so the alpha byte is always fully opaque, whatever the config holds.
     */
    private static final int OPAQUE = 0xFF000000;

    private FormVisuals() {}

    /** Si la forma usa el modelo geo local segun el config; false sin config cargado. */
    public static boolean useModel(CreatureKind kind) {
        if (!UmcConfig.SPEC.isLoaded()) {
            return false;
        }
        return switch (kind) {
            case WEREWOLF -> CreaturesConfig.WEREWOLF_USE_MODEL.get();
            case VAMPIRE -> CreaturesConfig.VAMPIRE_USE_MODEL.get();
            // NONE never uses a geo model.
            case NONE -> false;
        };
    }

    /** Por nombre serializado de la forma. */
    public static boolean useModel(String formId) {
        return useModel(CreatureKind.byName(formId));
    }

    /** Color ARGB a recolorear las pupilas, o null si se pintan como siempre: sin ojos brillantes,
     *  usando el modelo, o con el config sin cargar. Un color del config mal escrito cae al color
     *  por defecto en vez de tirar el render. */
    @Nullable
    public static Integer eyeColor(CreatureKind kind) {
        // The recolour only applies to the vanilla-model path. When the geo model is in use, null
        // is returned.
        if (!UmcConfig.SPEC.isLoaded() || useModel(kind)) {
            return null;
        }
        return switch (kind) {
            case WEREWOLF -> CreaturesConfig.WEREWOLF_GLOWING_EYES.get()
                    ? parse(CreaturesConfig.WEREWOLF_EYE_COLOR.get(), 0x33FF33) : null;
            case VAMPIRE -> CreaturesConfig.VAMPIRE_GLOWING_EYES.get()
                    ? parse(CreaturesConfig.VAMPIRE_EYE_COLOR.get(), 0xFF1A1A) : null;
            case NONE -> null;
        };
    }

    /** "#RRGGBB" del config a ARGB opaco; defectuoso, el default. */
    private static int parse(String hex, int fallback) {
        try {
            // For example, "#FF8800" gives 0xFFFF8800. The mask drops any extra high digits, so
            // "#12345678" gives 0xFF345678. Values that overflow an int, such as "FFFFFFFF", throw
            // and fall back.
            return OPAQUE | (Integer.parseInt(hex.replace("#", "").trim(), 16) & 0x00FFFFFF);
        } catch (NumberFormatException ignored) {
            return OPAQUE | fallback;
        }
    }
}
