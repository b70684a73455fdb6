/*
 * fuels() returns a new GeneratorFuelMaps on every call, so separate calls never share fuel
 * entries.
 */
package dalvevio.umc.compat.kubejs.generatorgalore.binding;

import dalvevio.umc.compat.kubejs.generatorgalore.fuel.GeneratorFuelMaps;

/**
 * Script entry point and static facade.
 */
public final class GeneratorGaloreBinding {
    private GeneratorGaloreBinding() {}

    public static GeneratorFuelMaps fuels() {
        return new GeneratorFuelMaps();
    }
}
