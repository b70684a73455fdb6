/*
 * Checks that the GeneratorGalore binding is exposed to scripts and that its fuel builder writes
 * the solid and fluid fuel data maps during KubeJS data generation.
 */
package dalvevio.umc.compat.kubejs.generatorgalore;

import org.junit.jupiter.api.Test;

import dalvevio.umc.compat.kubejs.KubeHost;
import dalvevio.umc.compat.kubejs.generatorgalore.binding.GeneratorGaloreBinding;

import dev.latvian.mods.kubejs.generator.KubeDataGenerator;
import dev.latvian.mods.rhino.Context;

import net.neoforged.api.distmarker.Dist;
import standin.Launcher;

import static dalvevio.umc.compat.kubejs.KubeHost.assertJson;
import static org.junit.jupiter.api.Assertions.assertEquals;

/** The GeneratorGalore binding writes the generators' fuel data maps from a generateData script. */
class GeneratorGaloreFuelMapsTest {
    @Test
    void bindingWritesFuelDataMaps() throws Exception {
        Launcher game = KubeHost.boot(Dist.DEDICATED_SERVER, null);
        // The binding must be registered under the name GeneratorGalore, mapped to the class
        // itself.
        assertEquals(GeneratorGaloreBinding.class, game.kubejs().bindings.bindings.get("GeneratorGalore"));
        Context cx = new Context();
        // Each solid or fluid call opens a builder for one generator block; done() returns to the
        // fuels builder, and write(generator) emits the files.
        KubeDataGenerator data = game.kubejs().generateData(generator -> GeneratorGaloreBinding.fuels()
                .solid("generatorgalore:iron_generator").fuel(cx, "minecraft:coal", 1600, 40).done()
                .fluid("generatorgalore:lava_generator").fuel(cx, "#c:lava", 20, 0.5).done()
                .write(generator));

        // One file per map kind: solid and fluid.
        assertEquals(2, data.files().size());
        // The solid fuel keeps burnTime 1600 and generationRate 40, and gets consumptionRate 1,
        // which the call does not pass.
        assertJson("{replace:false,values:{'generatorgalore:iron_generator':{fuels:[{item:{item:'minecraft:coal'},burnTime:1600,generationRate:40,consumptionRate:1}]}}}",
                data.files().get("data/generatorgalore/data_maps/block/solid_fuel_map.json"));
        // The fluid fuel has no burnTime; 20 and 0.5 become generationRate and consumptionRate,
        // and "#c:lava" becomes a tag.
        assertJson("{replace:false,values:{'generatorgalore:lava_generator':{fuels:[{fluid:{tag:'c:lava'},generationRate:20,consumptionRate:0.5}]}}}",
                data.files().get("data/generatorgalore/data_maps/block/fluid_fuel_map.json"));
    }
}
