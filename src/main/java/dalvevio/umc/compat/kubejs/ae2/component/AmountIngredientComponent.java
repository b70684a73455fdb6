/*
 * Adapts a sized-ingredient component so that script input is read exactly as `parent` reads it,
 * while recipe JSON uses the fixed two-field shape of `CODEC`. Wrapping and type info go to
 * `parent`, but serialization never touches `parent`'s own codec.
 */
package dalvevio.umc.compat.kubejs.ae2.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponentType;
import dev.latvian.mods.rhino.type.TypeInfo;

import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.crafting.SizedIngredient;

/**
 * Ingrediente con cantidad en el formato de ExtendedAE y Advanced AE:
 * {@code {"ingredient": <ingrediente>, "amount": n}}. Lee los valores igual que {@code parent}
 * ('4x minecraft:cobblestone', un ingrediente...).
 */
public record AmountIngredientComponent(RecipeComponentType<?> type, RecipeComponent<SizedIngredient> parent)
        implements RecipeComponent<SizedIngredient> {
    /**
     * Maps "ingredient" and "amount" onto `SizedIngredient`'s ingredient and count, and decodes
     * back through the (ingredient, count) constructor. `CODEC_NONEMPTY` rejects an empty
     * ingredient on decode, so {"ingredient":{"item":"minecraft:cobblestone"},"amount":4} gives
     * four cobblestone.
     */
    public static final Codec<SizedIngredient> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Ingredient.CODEC_NONEMPTY.fieldOf("ingredient").forGetter(SizedIngredient::ingredient),
            Codec.INT.fieldOf("amount").forGetter(SizedIngredient::count)
    ).apply(instance, SizedIngredient::new));

    @Override
    public Codec<SizedIngredient> codec() {
        return CODEC;
    }

    @Override
    public TypeInfo typeInfo() {
        return parent.typeInfo();
    }

    @Override
    public SizedIngredient wrap(RecipeScriptContext cx, Object from) {
        return parent.wrap(cx, from);
    }

    @Override
    public boolean isEmpty(SizedIngredient value) {
        // Only a null value or an empty ingredient counts as empty; the count is not checked here.
        return value == null || value.ingredient().isEmpty();
    }

    @Override
    public String toString() {
        // Prints the registered component type rather than `parent`.
        return type.toString();
    }
}
