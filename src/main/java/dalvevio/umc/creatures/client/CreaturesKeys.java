package dalvevio.umc.creatures.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

/** Teclas de forma, en su propia categoria de controles. En el tick de cliente se drenan sus clics
 *  y se manda un payload por cada uno. */
public final class CreaturesKeys {

    /**
     * Translation key of the controls category shared by both mappings. The mapping names below
     * are translation keys as well.
     */
    public static final String CATEGORY = "key.categories.umc.creatures";

    /** Por defecto G; el jugador puede reasignarla. */
    public static final KeyMapping TRANSFORM = new KeyMapping("key.umc.transform",
            InputConstants.Type.KEYSYM, InputConstants.KEY_G, CATEGORY);

    /** Por defecto H; el jugador puede reasignarla. */
    public static final KeyMapping ABILITY = new KeyMapping("key.umc.ability",
            InputConstants.Type.KEYSYM, InputConstants.KEY_H, CATEGORY);

    private CreaturesKeys() {}
}
