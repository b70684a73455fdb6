/*
 * Builds the ae2:inscriber recipe. Both press and inscribe only set its mode, and the last call
 * wins.
 */
package dalvevio.umc.compat.kubejs.ae2.kube;

import dev.latvian.mods.kubejs.recipe.KubeRecipe;

import dalvevio.umc.compat.kubejs.ae2.schema.Ae2Schemas;
import dalvevio.umc.compat.kubejs.ae2.type.InscriberMode;

public class InscriberKubeRecipe extends Ae2KubeRecipe {
    public KubeRecipe press() {
        return setValue(Ae2Schemas.INSCRIBER_MODE, InscriberMode.PRESS);
    }

    public KubeRecipe inscribe() {
        return setValue(Ae2Schemas.INSCRIBER_MODE, InscriberMode.INSCRIBE);
    }
}
