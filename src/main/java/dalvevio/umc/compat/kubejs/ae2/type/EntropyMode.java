/*
 * Names the two entropy combination modes, each serialized as the lowercase word given to its
 * constructor and returned by getSerializedName.
 */
package dalvevio.umc.compat.kubejs.ae2.type;

import net.minecraft.util.StringRepresentable;

/** Whether an entropy combination heats or cools. */
public enum EntropyMode implements StringRepresentable {
    HEAT("heat"),
    COOL("cool");

    private final String serializedName;

    EntropyMode(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String getSerializedName() {
        return this.serializedName;
    }
}
