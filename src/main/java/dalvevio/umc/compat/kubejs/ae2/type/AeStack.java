package dalvevio.umc.compat.kubejs.ae2.type;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * An AE2 stack: an item or a fluid plus an amount. The amount is a {@code long} so it can exceed an
 * {@link net.minecraft.world.item.ItemStack}'s count cap; the kind is stored in the {@code #t} field.
 */
public record AeStack(String kind, ResourceLocation id, long amount) {

    public static final String ITEM_KIND = "ae2:i";
    public static final String FLUID_KIND = "ae2:f";

    /**
     * The keys "#t", "id" and "#" are the serialized form. Renaming any of them stops data written
     * with the old keys from decoding.
     */
    public static final Codec<AeStack> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.STRING.fieldOf("#t").forGetter(AeStack::kind),
                    ResourceLocation.CODEC.fieldOf("id").forGetter(AeStack::id),
                    Codec.LONG.fieldOf("#").forGetter(AeStack::amount)
            ).apply(instance, AeStack::new));

    /** An item stack with its full count. */
    public static AeStack item(ItemStack stack) {
        // The int count widens to long without loss.
        return new AeStack(ITEM_KIND, BuiltInRegistries.ITEM.getKey(stack.getItem()), stack.getCount());
    }

    /** A fluid stack, amount in millibuckets. */
    public static AeStack fluid(FluidStack stack) {
        // The int millibucket amount widens to long, so 1000 means one bucket.
        return new AeStack(FLUID_KIND, BuiltInRegistries.FLUID.getKey(stack.getFluid()), stack.getAmount());
    }

    public boolean isFluid() {
        // Any kind other than FLUID_KIND counts as not a fluid, including unknown strings.
        return FLUID_KIND.equals(this.kind);
    }
}
