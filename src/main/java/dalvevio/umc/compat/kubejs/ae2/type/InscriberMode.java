/*
 * Names the two inscriber modes, each serialized as the lowercase word given to its constructor
 * and returned by getSerializedName, for lookups by that string.
 */
package dalvevio.umc.compat.kubejs.ae2.type;

import net.minecraft.util.StringRepresentable;

/** Inscriber mode: inscribe or press. */
public enum InscriberMode implements StringRepresentable {
    INSCRIBE("inscribe"),
    PRESS("press");

    private final String serializedName;

    InscriberMode(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String getSerializedName() {
        return this.serializedName;
    }
}
