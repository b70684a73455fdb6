package dalvevio.umc.spirit.coven;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.favouriteless.enchanted.common.blocks.entity.AltarBlockEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bridge to the Enchanted mod: reads the power stored in an altar and stores more, through
 * reflection on the altar's private fields.
 *
 * <p>Used for the optional coven bonus that charges an altar while coven members stand around it.
 * Power is only added, never taken, and never beyond the altar's capacity.
 */
public final class AltarPower {
    private static final Logger LOGGER = LoggerFactory.getLogger(AltarPower.class);

    private static Field powerField;
    private static Field powerDataField;
    private static Method capacityMethod;
    private static boolean failed;

    private AltarPower() {}

    /**
     * Looks up the reflective handles once and caches them. After any failure it keeps returning
     * false for the rest of the run without trying again.
     */
    private static boolean prepare() {
        if (failed) return false;
        if (powerField != null) return true;
        try {
            Field power = AltarBlockEntity.class.getDeclaredField("power");
            power.setAccessible(true);
            Field data = AltarBlockEntity.class.getDeclaredField("powerData");
            data.setAccessible(true);
            Method capacity = data.getType().getMethod("getCapacity");
            // These are assigned only after all three lookups succeed, so a non-null powerField
            // means the other two handles are ready too.
            powerField = power;
            powerDataField = data;
            capacityMethod = capacity;
            return true;
        }
        catch (ReflectiveOperationException | RuntimeException exception) {
            failed = true;
            LOGGER.warn("Enchanted altar power access is unavailable, the coven altar power bonus is disabled", exception);
            return false;
        }
    }

    /** Adds power to the altar, up to its capacity. Any reflection failure disables the bonus for good. */
    public static void add(AltarBlockEntity altar, double amount) {
        if (amount <= 0 || !prepare()) return;
        try {
            double current = powerField.getDouble(altar);
            double capacity = ((Number)capacityMethod.invoke(powerDataField.get(altar))).doubleValue();
            // An altar at or above capacity is left alone. Nothing is written and the altar is not
            // marked changed.
            if (current >= capacity) return;
            powerField.setDouble(altar, Math.min(capacity, current + amount));
            // Marks the block entity changed so the new power value is saved with its chunk.
            altar.setChanged();
        }
        catch (ReflectiveOperationException | RuntimeException exception) {
            failed = true;
            LOGGER.warn("Failed to add power to an Enchanted altar, the coven altar power bonus is disabled", exception);
        }
    }
}
