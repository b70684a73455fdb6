package dalvevio.umc.compat.kubejs.excessiveutilities.type;

import net.minecraft.util.StringRepresentable;

/**
 * Fluid fuel generator variants; each serializes as the lowercase string given to its constant.
 */
public enum FluidFuelGeneratorType implements StringRepresentable {
    SLIMY("slimy"),
    HEATED_REDSTONE("heated_redstone");

    private final String serializedName;

    /**
     * Each constant carries its own serialized string; keep it unchanged so existing serialized
     * data still matches.
     */
    FluidFuelGeneratorType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String getSerializedName() {
        return serializedName;
    }
}
