/*
 * Keeps the server-side table of entity conversions, each pairing an entity id, an input
 * ingredient and a result stack. add, entries and clear synchronize on the class. entries hands
 * out an immutable copy, so callers iterate it without holding the lock. Entry.STREAM_CODEC
 * encodes each entry for the network.
 */
package dalvevio.umc.compat.kubejs.create.entity;

import com.mojang.serialization.JsonOps;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Declared entity conversions: used for the in-world interaction and synced to clients so the JEI
 * category can say which entity its conversions target.
 */
public final class ConversionEntityRegistry {

    private static final List<Entry> ENTRIES = new ArrayList<>();

    private ConversionEntityRegistry() {
    }

    public static synchronized void add(ResourceLocation entity, Ingredient input, ItemStack result) {
        Entry entry = new Entry(entity, input, result);
        // A new entry replaces any equal one instead of duplicating it and moves to the end, so
        // scans meet it after older distinct entries.
        ENTRIES.removeIf(existing -> existing.sameAs(entry));
        ENTRIES.add(entry);
    }

    public static synchronized List<Entry> entries() {
        return List.copyOf(ENTRIES);
    }

    public static synchronized void clear() {
        ENTRIES.clear();
    }

    public record Entry(ResourceLocation entity, Ingredient input, ItemStack result) {

        public static final StreamCodec<RegistryFriendlyByteBuf, Entry> STREAM_CODEC =
                StreamCodec.composite(
                        ResourceLocation.STREAM_CODEC, Entry::entity,
                        Ingredient.CONTENTS_STREAM_CODEC, Entry::input,
                        ItemStack.STREAM_CODEC, Entry::result,
                        Entry::new);

        /** Ingredients are compared by their encoded JSON form. */
        boolean sameAs(Entry other) {
            // Two entries are equal when their entity ids match, both ingredients encode to
            // identical text, and the results agree in item, count and components.
            return entity.equals(other.entity)
                    && encoded(input).equals(encoded(other.input))
                    && ItemStack.matches(result, other.result);
        }

        private static String encoded(Ingredient ingredient) {
            // getOrThrow raises an exception when encoding fails, so an input the codec rejects
            // makes sameAs throw.
            return Ingredient.CODEC_NONEMPTY.encodeStart(JsonOps.INSTANCE, ingredient)
                    .getOrThrow().toString();
        }
    }
}
