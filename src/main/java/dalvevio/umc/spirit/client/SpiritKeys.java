package dalvevio.umc.spirit.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

/** Spirit-side keybinds, fully rebindable under one category. */
public final class SpiritKeys {

    /**
     * A translation key shared by both mappings, so they are grouped together in the controls
     * screen. Both use IN_GAME, so they only fire with no screen open.
     */
    public static final String CATEGORY = "key.categories.umc_spirit";

    /** Cycle the active infusion — {@code V} by default. */
    public static final KeyMapping CYCLE_INFUSION = new KeyMapping(
            "key.umc.cycle_infusion", KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_V, CATEGORY);

    /** Spirit return — {@code B} by default. */
    public static final KeyMapping SPIRIT_RETURN = new KeyMapping(
            "key.umc.spirit_return", KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_B, CATEGORY);

    /**
     * Holds only constants; not instantiable.
     */
    private SpiritKeys() {}
}
