package dalvevio.umc.compat.kubejs.witchery.component;

import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponentType;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponentTypeRegistry;

import net.minecraft.resources.ResourceLocation;

/**
 * Componentes de receta propios del modulo de Witchery.
 * <p>Los colores usan {@link HexColourComponent} para leer hexadecimal y normalizarlo a entero.</p>
 */
public final class WitcheryComponents {

    /**
     * Color convertido a un entero de 24 bits.
     */
    public static final RecipeComponentType<Integer> HEX_COLOUR = RecipeComponentType.unit(
        ResourceLocation.fromNamespaceAndPath("umc", "enchanted_hex_colour"),
        HexColourComponent::new);

    private WitcheryComponents() {
    }

    public static void register(RecipeComponentTypeRegistry registry) {
        // Without this call, recipe schemas cannot use umc:enchanted_hex_colour. Note the
        // namespace is umc, not enchanted.
        registry.register(HEX_COLOUR);
    }

    /**
     * Devuelve la instancia del componente de un tipo.
     */
    public static <T> RecipeComponent<T> of(RecipeComponentType<T> type) {
        // Unit types take no arguments, so the type alone is enough to obtain its component.
        return type.instance();
    }
}
