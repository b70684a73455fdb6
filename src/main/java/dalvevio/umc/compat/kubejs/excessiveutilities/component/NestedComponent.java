package dalvevio.umc.compat.kubejs.excessiveutilities.component;

import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;

/**
 * Hands everything to {@code inner}, except that the value is written to, and read from,
 * {@code json[parent][key]}; several keys share the parent object
 * ({@code "pattern":{"pattern":[...],"key":{...}}}).
 */
public class NestedComponent<T> extends dalvevio.umc.compat.kubejs.ae2.component.NestedComponent<T> {
    public NestedComponent(RecipeComponent<T> inner, String parent) {
        super(inner, parent);
    }
}
