/*
 * Registers GeneratorGaloreBinding under the script name GeneratorGalore so scripts can call its
 * static methods, and reports generatorgalore as the mod this module belongs to.
 */
package dalvevio.umc.compat.kubejs.generatorgalore;

import dev.latvian.mods.kubejs.script.BindingRegistry;

import dalvevio.umc.compat.kubejs.UmcKubeModule;
import dalvevio.umc.compat.kubejs.generatorgalore.binding.GeneratorGaloreBinding;

/**
 * GeneratorGalore's KubeJS surface.
 */
public class GeneratorGaloreKubeModule implements UmcKubeModule {

    @Override
    public String modId() {
        return "generatorgalore";
    }

    @Override
    public void registerBindings(BindingRegistry bindings) {
        bindings.add("GeneratorGalore", GeneratorGaloreBinding.class);
    }
}
