/*
 * Checks that each Functional Storage recipe type, called as a server script would call it, writes
 * the expected JSON. One dedicated-server launcher is booted once before the test.
 */
package dalvevio.umc.compat.kubejs.functionalstorage;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import dalvevio.umc.compat.kubejs.KubeHost;

import net.neoforged.api.distmarker.Dist;
import standin.Launcher;

import static dalvevio.umc.compat.kubejs.KubeHost.assertJson;
import static dalvevio.umc.compat.kubejs.KubeHost.recipe;

/** Functional Storage recipe types, made as a server script makes them. */
class FunctionalStorageRecipesTest {
    private static Launcher game;

    @BeforeAll
    static void boot() throws Exception {
        game = KubeHost.boot(Dist.DEDICATED_SERVER, null);
        // The mod's own oak_1 item is registered alongside the vanilla ones so that the
        // copy_components result resolves.
        KubeHost.items("minecraft:iron_nugget", "minecraft:iron_ingot", "minecraft:stick", "minecraft:diamond", "functionalstorage:oak_1");
    }

    @Test
    void typesWriteFunctionalStorageJson() {
        // Nine nuggets form the lower input and one ingot the higher; the higher input gets count
        // 1.
        assertJson("{type:'functionalstorage:custom_compacting',lower_input:{id:'minecraft:iron_nugget',count:9},higher_input:{id:'minecraft:iron_ingot',count:1}}",
                recipe(game, e -> e.recipe("functionalstorage", "custom_compacting", "9x minecraft:iron_nugget", "minecraft:iron_ingot")));
        // The key also maps "D", but D is absent from the pattern and the expected JSON keeps only
        // S. "container" is written as minecraft:container, and 4 becomes copyIndex.
        assertJson("{type:'functionalstorage:copy_components',result:{id:'functionalstorage:oak_1',count:1},pattern:['SSS','S S','SSS'],"
                + "key:{S:{item:'minecraft:stick'}},components:['minecraft:container'],copyIndex:4}",
                recipe(game, e -> e.recipe("functionalstorage", "copy_components", "functionalstorage:oak_1", List.of("SSS", "S S", "SSS"),
                        Map.of("S", "minecraft:stick", "D", "minecraft:diamond"), List.of("container"), 4)));
        // With no arguments, framed_recipe still writes category 'misc'.
        assertJson("{type:'functionalstorage:framed_recipe',category:'misc'}", recipe(game, e -> e.recipe("functionalstorage", "framed_recipe")));
    }
}
