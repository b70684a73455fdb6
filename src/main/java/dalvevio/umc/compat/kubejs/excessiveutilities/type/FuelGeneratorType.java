package dalvevio.umc.compat.kubejs.excessiveutilities.type;

import net.minecraft.util.StringRepresentable;

/**
 * Fuel generator variants; each serializes as the lowercase string given to its constant.
 */
public enum FuelGeneratorType implements StringRepresentable {
    ENDER("ender"),
    EXPLOSIVE("explosive"),
    PINK("pink"),
    /**
     * Multi-word constants serialize with an underscore, for example NETHER_STAR as "nether_star",
     * matching the string in parentheses.
     */
    NETHER_STAR("nether_star"),
    FROSTY("frosty"),
    HALITOSIS("halitosis"),
    DEATH("death");

    private final String serializedName;

    FuelGeneratorType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String getSerializedName() {
        return serializedName;
    }
}
