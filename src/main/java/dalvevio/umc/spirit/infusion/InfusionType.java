package dalvevio.umc.spirit.infusion;

import com.mojang.serialization.Codec;

import java.util.Arrays;
import java.util.List;

import dalvevio.umc.spirit.config.SpiritConfig;

import net.minecraft.util.StringRepresentable;

/**
 * The temporary powers granted by the spirit's energy. Each is fuelled by its own
 * separate energy pool ({@link SpiritInfusions#energy}).
 */
public enum InfusionType implements StringRepresentable {
    /** Leap — high jump, optionally with the fall damage ignored. */
    LEAP("leap", 0x7FE8FF),

    /** Climb — move up any wall you're pressed against. */
    CLIMB("climb", 0xB98CFF),

    /** Sight — night vision, plus nearby living entities glowing through walls. */
    SIGHT("sight", 0xFFE680);

    /**
     * Saved and synced data refer to infusions by id, so changing an id breaks existing data.
     */
    public static final Codec<InfusionType> CODEC = StringRepresentable.fromEnum(InfusionType::values);

    private final String id;
    private final int color;

    InfusionType(String id, int color) {
        this.id = id;
        this.color = color;
    }

    @Override
    public String getSerializedName() {
        return id;
    }

    /** Display colour of this infusion. */
    public int color() {
        return color;
    }

    /** Translation key for this infusion's name. */
    public String translationKey() {
        return "infusion.umc." + id;
    }

    /** Whether this infusion is enabled in config. */
    public boolean enabled() {
        // The switch covers every constant, so a new infusion needs its own config case here.
        return switch (this) {
            case LEAP -> SpiritConfig.LEAP_ENABLED.get();
            case CLIMB -> SpiritConfig.CLIMB_ENABLED.get();
            case SIGHT -> SpiritConfig.SIGHT_ENABLED.get();
        };
    }

    /** All infusions, in declaration order. */
    public static List<InfusionType> all() {
        // Declaration order sets the order in which cycle steps through infusions.
        return Arrays.asList(values());
    }
}
