package dalvevio.umc.compat.kubejs.excessiveutilities.type;

import net.minecraft.util.StringRepresentable;

/**
 * Tri-state inversion value; serializes as the lowercase string given to each constant.
 */
public enum DivisionInversion implements StringRepresentable {
    INVERTED("inverted"),
    UNINVERTED("uninverted"),
    EITHER("either");

    private final String serializedName;

    DivisionInversion(String serializedName) {
        this.serializedName = serializedName;
    }

    /**
     * Returns the string given to the constant rather than name(), so a constant can be renamed
     * without changing its serialized form.
     */
    @Override
    public String getSerializedName() {
        return serializedName;
    }
}
