/*
 * Turns script values into AE2 generic stacks, each of which holds either an item or a fluid. A
 * ready AeStack passes through unchanged, and item and fluid stacks are wrapped by kind. Text is
 * parsed into an amount and a registry id, and any other value is left to the KubeJS item stack
 * conversion. Serialization goes through the AeStack codec.
 */
package dalvevio.umc.compat.kubejs.ae2.component;

import com.mojang.serialization.Codec;

import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;
import dev.latvian.mods.kubejs.recipe.component.ItemStackComponent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponentType;
import dev.latvian.mods.rhino.type.TypeInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dalvevio.umc.compat.kubejs.ae2.type.AeStack;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * Componente de pila generica de AE2.
 * Acepta ItemStack, FluidStack, AeStack ya construido o strings
 * ('minecraft:diamond', 'minecraft:water', '1000x minecraft:lava').
 */
public record AeStackComponent(RecipeComponentType<?> type) implements RecipeComponent<AeStack> {
    /**
     * Matches a leading count, optional spaces, an x, and then at least one whitespace before the
     * name; for example, '1000x minecraft:lava' gives 1000 and 'minecraft:lava'. If no space
     * follows the x, the whole text is taken as the id.
     */
    private static final Pattern AMOUNT = Pattern.compile("^(\\d+)\\s*x\\s+(.+)$");

    public Codec<AeStack> codec() {
        return AeStack.CODEC;
    }

    public TypeInfo typeInfo() {
        return TypeInfo.STRING.or(TypeInfo.of(ItemStack.class)).or(TypeInfo.of(FluidStack.class)).or(TypeInfo.RAW_MAP);
    }

    @Override
    public AeStack wrap(RecipeScriptContext cx, Object from) {
        if (from instanceof AeStack stack) {
            return stack;
        }
        if (from instanceof FluidStack fluid) {
            return AeStack.fluid(fluid);
        }
        if (from instanceof ItemStack item) {
            return AeStack.item(item);
        }
        // los strings pueden ser objetos o fluidos, hay que parsearlos a mano
        if (from instanceof CharSequence text) {
            // The text is trimmed first, so surrounding spaces do not break the anchored pattern
            // or the id parse.
            return parse(text.toString().trim());
        }
        // el resto lo convierte ItemStackComponent
        return AeStack.item(ItemStackComponent.ITEM_STACK.instance().wrap(cx, from));
    }

    private static AeStack parse(String text) {
        // Without a count prefix, the amount stays at 1 and the whole text is the id.
        long amount = 1;
        String name = text;
        Matcher matcher = AMOUNT.matcher(text);
        if (matcher.matches()) {
            // A count too large for a long makes parseLong throw NumberFormatException.
            amount = Long.parseLong(matcher.group(1));
            name = matcher.group(2).trim();
        }

        ResourceLocation id = ResourceLocation.parse(name);
        // Items are tried before fluids, so an id present in both registries becomes an item. Air
        // and the empty fluid are refused even though they are registered.
        if (BuiltInRegistries.ITEM.containsKey(id) && BuiltInRegistries.ITEM.get(id) != Items.AIR) {
            return new AeStack(AeStack.ITEM_KIND, id, amount);
        }
        if (BuiltInRegistries.FLUID.containsKey(id) && BuiltInRegistries.FLUID.get(id) != Fluids.EMPTY) {
            return new AeStack(AeStack.FLUID_KIND, id, amount);
        }
        // ni objeto ni fluido registrado
        throw new IllegalArgumentException("'" + id + "' no es un objeto ni un fluido registrado");
    }

    @Override
    public boolean isEmpty(AeStack value) {
        // Only null counts as empty, so a stack whose amount is zero is still a value.
        return value == null;
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
