/*
 * Checks that each Excessive Utilities recipe type, called as a server script would call it,
 * writes the expected JSON. Positional arguments are mapped to named fields, counted strings such
 * as "2x" become counts or fluid amounts, and a leading # marks a tag. Invalid values throw
 * IllegalArgumentException. One dedicated-server launcher is booted once and shared by both tests.
 */
package dalvevio.umc.compat.kubejs.excessiveutilities;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import dalvevio.umc.compat.kubejs.KubeHost;

import net.neoforged.api.distmarker.Dist;
import standin.Launcher;

import static dalvevio.umc.compat.kubejs.KubeHost.assertJson;
import static dalvevio.umc.compat.kubejs.KubeHost.recipe;
import static org.junit.jupiter.api.Assertions.assertThrows;

/** Excessive Utilities recipe types, made as a server script makes them. */
class ExuRecipesTest {
    /**
     * PATTERN and KEY are shared by the three shaped types: a ring of coal around one iron ingot.
     */
    private static final List<String> PATTERN = List.of("AAA", "ABA", "AAA");
    private static final Map<String, String> KEY = Map.of("A", "minecraft:coal", "B", "minecraft:iron_ingot");
    /**
     * The expected shaped fragment is written with single quotes and bare keys; it nests pattern
     * and key inside a "pattern" object next to the result.
     */
    private static final String SHAPED = "result:{id:'minecraft:diamond',count:1},pattern:{pattern:['AAA','ABA','AAA'],"
            + "key:{A:{item:'minecraft:coal'},B:{item:'minecraft:iron_ingot'}}}";
    private static Launcher game;

    @BeforeAll
    static void boot() throws Exception {
        game = KubeHost.boot(Dist.DEDICATED_SERVER, null);
        KubeHost.items("minecraft:diamond", "minecraft:coal", "minecraft:iron_ingot", "minecraft:gravel", "minecraft:cobblestone", "minecraft:flint",
                "minecraft:enchanted_book", "minecraft:book", "minecraft:lapis_lazuli", "minecraft:glowstone_dust", "minecraft:redstone",
                "minecraft:ender_pearl", "minecraft:slime_ball");
    }

    @Test
    void typesWriteExuJson() {
        String exu = "excessive_utilities";
        // For qed, the trailing 200 becomes crystal_ticks.
        assertJson("{type:'excessive_utilities:qed'," + SHAPED + ",crystal_ticks:200}", recipe(game, e -> e.recipe(exu, "qed", "minecraft:diamond", PATTERN, KEY, 200)));
        // For shaped_division, the trailing string becomes the inversion field.
        assertJson("{type:'excessive_utilities:shaped_division'," + SHAPED + ",inversion:'inverted'}",
                recipe(game, e -> e.recipe(exu, "shaped_division", "minecraft:diamond", PATTERN, KEY, "inverted")));
        assertJson("{type:'excessive_utilities:shaped_unstable'," + SHAPED + "}", recipe(game, e -> e.recipe(exu, "shaped_unstable", "minecraft:diamond", PATTERN, KEY)));
        // For the crusher, "2x" gives the primary output count 2, the flint secondary output
        // defaults to count 1, and 0.25 is written as secondary_chance.
        assertJson("{type:'excessive_utilities:crusher',primary_output:{id:'minecraft:gravel',count:2},ingredient:{item:'minecraft:cobblestone'},"
                + "secondary_output:{id:'minecraft:flint',count:1},secondary_chance:0.25}",
                recipe(game, e -> e.recipe(exu, "crusher", "2x minecraft:gravel", "minecraft:cobblestone", "minecraft:flint", 0.25)));
        // For the enchanter, counted inputs become {ingredient, count} objects, so "2x
        // minecraft:book" gives count 2; then 40 becomes fe_per_tick and 100 becomes ticks.
        assertJson("{type:'excessive_utilities:enchanter',output:{id:'minecraft:enchanted_book',count:1},left:{ingredient:{item:'minecraft:book'},count:2},"
                + "right:{ingredient:{item:'minecraft:lapis_lazuli'},count:4},fe_per_tick:40,ticks:100}",
                recipe(game, e -> e.recipe(exu, "enchanter", "minecraft:enchanted_book", "2x minecraft:book", "4x minecraft:lapis_lazuli", 40, 100)));
        // For the resonator, the decimal 2.5 is kept as gp_cost.
        assertJson("{type:'excessive_utilities:resonator',output:{id:'minecraft:glowstone_dust',count:1},ingredient:{item:'minecraft:redstone'},gp_cost:2.5}",
                recipe(game, e -> e.recipe(exu, "resonator", "minecraft:glowstone_dust", "minecraft:redstone", 2.5)));
        // The "#minecraft:water" entry is written into adjacent as "minecraft:water", without the
        // #.
        assertJson("{type:'excessive_utilities:world_interaction_item',output:{id:'minecraft:cobblestone',count:1},on:'minecraft:stone',adjacent:['minecraft:water']}",
                recipe(game, e -> e.recipe(exu, "world_interaction_item", "minecraft:cobblestone", "minecraft:stone", List.of("#minecraft:water"))));
        // For a fluid output, "250x" becomes amount 250 rather than a count.
        assertJson("{type:'excessive_utilities:world_interaction_fluid',output:{id:'minecraft:lava',amount:250}}",
                recipe(game, e -> e.recipe(exu, "world_interaction_fluid", "250x minecraft:lava")));
        assertJson("{type:'excessive_utilities:single_item_fuel',generator_type:'ender',ingredient:{item:'minecraft:ender_pearl'},fe_per_tick:40,duration:200}",
                recipe(game, e -> e.recipe(exu, "single_item_fuel", "ender", "minecraft:ender_pearl", 40, 200)));
        // The counted fluid ingredient is written with an amount, next to the item ingredient,
        // fe_per_tick and duration.
        assertJson("{type:'excessive_utilities:item_and_fluid_fuel',generator_type:'slimy',item_ingredient:{item:'minecraft:slime_ball'},"
                + "fluid_ingredient:{fluid:'minecraft:water',amount:250},fe_per_tick:80,duration:100}",
                recipe(game, e -> e.recipe(exu, "item_and_fluid_fuel", "slimy", "minecraft:slime_ball", "250x minecraft:water", 80, 100)));
        // "100x #c:lava" becomes a tag ingredient with amount 100.
        assertJson("{type:'excessive_utilities:magmatic_fuel',ingredient:{tag:'c:lava',amount:100},fe_per_tick:80,duration:20}",
                recipe(game, e -> e.recipe(exu, "magmatic_fuel", "100x #c:lava", 80, 20)));
    }

    @Test
    void badValuesAreRefused() {
        // "solar" is refused as a generator type, and a key symbol two characters long ("AB") is
        // refused.
        assertThrows(IllegalArgumentException.class, () -> game.kubejs().recipes(e -> e.recipe("excessive_utilities", "single_item_fuel", "solar", "minecraft:coal", 1, 1)));
        assertThrows(IllegalArgumentException.class, () -> game.kubejs().recipes(e -> e.recipe("excessive_utilities", "qed", "minecraft:diamond", PATTERN,
                Map.of("AB", "minecraft:coal"), 200)));
    }
}
