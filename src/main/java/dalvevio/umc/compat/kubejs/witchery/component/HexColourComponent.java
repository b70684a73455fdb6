package dalvevio.umc.compat.kubejs.witchery.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import dev.latvian.mods.kubejs.recipe.RecipeScriptContext;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponentType;
import dev.latvian.mods.rhino.type.TypeInfo;

import java.util.Locale;

/**
 * Componente de color que acepta un numero {@code 0xRRGGBB} o un hexadecimal
 * {@code "#RRGGBB"} y lo guarda como entero de 24 bits.
 * <p>Cualquier byte por encima de los 24 bits (el alfa) se descarta.</p>
 */
public record HexColourComponent(RecipeComponentType<?> type) implements RecipeComponent<Integer> {

    /**
     * Codifica el entero como texto hexadecimal {@code "RRGGBB"} y lee cualquier forma aceptada
     * por {@link #parse}.
     */
    public static final Codec<Integer> HEX_CODEC = Codec.STRING
        .comapFlatMap(HexColourComponent::decode, HexColourComponent::encode);

    @Override
    public Codec<Integer> codec() {
        return HEX_CODEC;
    }

    /**
     * Color numerico o un hexadecimal de 6 o 8 digitos.
     */
    @Override
    public TypeInfo typeInfo() {
        return TypeInfo.NUMBER.or(TypeInfo.STRING);
    }

    /**
     * Numbers go through longValue, so fractions are dropped before masking. For example,
     * 0xFF4CAF50 gives 0x4CAF50 and -1 gives 0xFFFFFF. Anything else is read as text.
     */
    @Override
    public Integer wrap(RecipeScriptContext cx, Object from) {
        // Los numeros se enmascaran tal cual; cualquier otro valor se lee como texto hexadecimal.
        return from instanceof Number number ? (int) number.longValue() & 0xFFFFFF : parse(String.valueOf(from));
    }

    /**
     * Normaliza un color a entero. Acepta {@code "#4CAF50"}, {@code "4CAF50"}, {@code "0x4CAF50"}
     * y {@code "0xFF4CAF50"}, del cual el primer byte es el alfa y se descarta.
     */
    public static int parse(String raw) {
        String text = raw.trim();
        if (text.startsWith("#")) {
            text = text.substring(1);
        } else if (text.startsWith("0x") || text.startsWith("0X")) {
            text = text.substring(2);
        }
        // Up to 8 hex digits fit an unsigned int. Nine or more, or an empty string after removing
        // the prefix, throw NumberFormatException.
        return Integer.parseUnsignedInt(text, 16) & 0xFFFFFF;
    }

    public static String encode(int colour) {
        // Pads to six digits without '#', e.g. 0x00FF00 gives "00FF00", which parse reads back to
        // the same value.
        return String.format(Locale.ROOT, "%06X", colour & 0xFFFFFF);
    }

    private static DataResult<Integer> decode(String raw) {
        try {
            return DataResult.success(parse(raw));
        } catch (NumberFormatException ex) {
            // Only NumberFormatException becomes a codec error. Other exceptions propagate.
            return DataResult.error(() -> "Color hexadecimal no valido: " + raw);
        }
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
