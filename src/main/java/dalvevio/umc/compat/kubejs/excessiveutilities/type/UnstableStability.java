package dalvevio.umc.compat.kubejs.excessiveutilities.type;

import net.minecraft.util.StringRepresentable;

/**
 * Tri-state stability value; serializes as the lowercase string given to each constant.
 */
public enum UnstableStability implements StringRepresentable {
    STABLE("stable"),
    UNSTABLE("unstable"),
    /**
     * EITHER is a third value alongside stable and unstable, and it serializes as "either".
     */
    EITHER("either");

    private final String serializedName;

    UnstableStability(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String getSerializedName() {
        return serializedName;
    }
}
