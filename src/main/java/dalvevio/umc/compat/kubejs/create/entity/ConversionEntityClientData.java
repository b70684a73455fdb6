/*
 * Holds the conversion entries last received from the server and matches them against a recipe's
 * first ingredient and its result item.
 */
package dalvevio.umc.compat.kubejs.create.entity;

import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/** Client-side view of the synced conversions, consulted by the JEI entity decorator. */
public final class ConversionEntityClientData {

    private static volatile List<ConversionEntityRegistry.Entry> entries = List.of();

    private ConversionEntityClientData() {
    }

    public static void set(List<ConversionEntityRegistry.Entry> received) {
        // The list is replaced with an immutable copy and never modified, so a reader still
        // iterating the previous list is unaffected.
        entries = List.copyOf(received);
    }

    /** The target entity of a conversion whose input and result match a JEI recipe page. */
    public static Optional<ResourceLocation> entityFor(List<Ingredient> inputs, ItemStack result) {
        for (ConversionEntityRegistry.Entry entry : entries) {
            if (sameInput(entry.input(), inputs)
                    && (result.isEmpty() || ItemStack.isSameItem(entry.result(), result))) {
                return Optional.of(entry.entity());
            }
        }
        return Optional.empty();
    }

    private static boolean sameInput(Ingredient entryInput, List<Ingredient> inputs) {
        if (inputs.isEmpty()) return false;
        ItemStack[] expected = entryInput.getItems();
        ItemStack[] actual = inputs.get(0).getItems();
        // Items are compared position by position, so the same items in another order do not
        // match, and an entry input with no items never matches.
        if (expected.length == 0 || expected.length != actual.length) return false;
        for (int i = 0; i < expected.length; i++) {
            if (!ItemStack.isSameItem(expected[i], actual[i])) return false;
        }
        return true;
    }
}
