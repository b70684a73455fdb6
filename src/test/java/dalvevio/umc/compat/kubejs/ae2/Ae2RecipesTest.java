/*
 * Boots once as a server without a umc.toml and registers every item and block id the recipes
 * name. It then builds each AE2, Advanced AE and ExtendedAE recipe through a script and compares
 * the single resulting recipe with the expected JSON. A last test feeds malformed argument sets
 * and requires each to throw IllegalArgumentException with a message starting "Recipe ".
 */
package dalvevio.umc.compat.kubejs.ae2;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import dalvevio.umc.compat.kubejs.KubeHost;
import dalvevio.umc.compat.kubejs.ae2.kube.EntropyKubeRecipe;
import dalvevio.umc.compat.kubejs.ae2.kube.InscriberKubeRecipe;
import dalvevio.umc.compat.kubejs.ae2.kube.TransformKubeRecipe;

import dev.latvian.mods.kubejs.script.ConsoleJS;

import net.neoforged.api.distmarker.Dist;
import standin.Launcher;

import static dalvevio.umc.compat.kubejs.KubeHost.assertJson;
import static dalvevio.umc.compat.kubejs.KubeHost.recipe;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** AE2, Advanced AE and ExtendedAE recipe types, made as a server script makes them. */
class Ae2RecipesTest {
    /**
     * Expected item-stack template, filled with an id and a count; a plain id such as
     * "ae2:silicon" is written with count 1, and "4x ae2:silicon" with count 4.
     */
    private static final String ITEM = "{'id':'%s','count':%d}";
    private static Launcher game;

    @BeforeAll
    static void boot() throws Exception {
        // Passing null writes no umc.toml, so this boot uses no config file of its own.
        game = KubeHost.boot(Dist.DEDICATED_SERVER, null);
        // The ids are registered before any script runs, so the recipes' item arguments name real
        // registry entries.
        KubeHost.items("ae2:printed_silicon", "ae2:silicon", "ae2:silicon_press", "ae2:fluix_crystal", "ae2:certus_quartz_crystal",
                "ae2:charged_certus_quartz_crystal", "ae2:matter_ball", "ae2:item_storage_cell_1k", "ae2:item_storage_cell_4k",
                "ae2:cell_component_1k", "ae2:cell_component_4k", "ae2:item_cell_housing", "ae2:crafting_accelerator",
                "ae2:flawed_budding_quartz", "ae2:flawless_budding_quartz", "minecraft:redstone", "minecraft:quartz", "minecraft:cobblestone");
        // ae2:crafting_accelerator is also registered as a block, because crafting_unit_transform
        // writes it as upgraded_block.
        KubeHost.blocks("ae2:crafting_accelerator");
    }

    @Test
    void ae2TypesWriteAe2Json() {
        // Arguments are result, middle and top; press() writes mode "press", and the top
        // ingredient goes under "top" beside "middle".
        assertJson("{'type':'ae2:inscriber','result':" + ITEM.formatted("ae2:printed_silicon", 1)
                + ",'ingredients':{'middle':{'item':'ae2:silicon'},'top':{'item':'ae2:silicon_press'}},'mode':'press'}",
                recipe(game, e -> e.<InscriberKubeRecipe>recipe("ae2", "inscriber", "ae2:printed_silicon", "ae2:silicon", "ae2:silicon_press").press()));
        // The "2x" prefix becomes count 2; explosion() writes the circumstance as type
        // "explosion".
        assertJson("{'type':'ae2:transform','result':" + ITEM.formatted("ae2:fluix_crystal", 2) + ",'ingredients':[{'item':'minecraft:redstone'},"
                + "{'item':'minecraft:quartz'}],'circumstance':{'type':'explosion'}}",
                recipe(game, e -> e.<TransformKubeRecipe>recipe("ae2", "transform", "2x ae2:fluix_crystal", List.of("minecraft:redstone", "minecraft:quartz")).explosion()));
        // A single ingredient string is written as a one-element ingredients array; lava() writes
        // a fluid circumstance with the tag minecraft:lava.
        assertJson("{'type':'ae2:transform','result':" + ITEM.formatted("ae2:fluix_crystal", 1) + ",'ingredients':[{'item':'minecraft:quartz'}],"
                + "'circumstance':{'type':'fluid','tag':'minecraft:lava'}}",
                recipe(game, e -> e.<TransformKubeRecipe>recipe("ae2", "transform", "ae2:fluix_crystal", "minecraft:quartz").lava()));
        // The warning count is read here, after the three recipes above; the test expects exactly
        // one warning so far.
        assertEquals(1, ConsoleJS.SERVER.warnings.size());
        // The mode "cool" is the only constructor argument; the blocks are set afterwards and
        // written under input.block.id and output.block.id.
        assertJson("{'type':'ae2:entropy','mode':'cool','input':{'block':{'id':'minecraft:water'}},'output':{'block':{'id':'minecraft:ice'}}}",
                recipe(game, e -> {
                    EntropyKubeRecipe entropy = e.recipe("ae2", "entropy", "cool");
                    entropy.inputBlock("minecraft:water");
                    entropy.outputBlock("minecraft:ice");
                }));
        assertJson("{'type':'ae2:charger','result':" + ITEM.formatted("ae2:charged_certus_quartz_crystal", 1) + ",'ingredient':{'item':'ae2:certus_quartz_crystal'}}",
                recipe(game, e -> e.recipe("ae2", "charger", "ae2:charged_certus_quartz_crystal", "ae2:certus_quartz_crystal")));
        // The ammo is written as an ingredient, with the weight 32 beside it as a plain number.
        assertJson("{'type':'ae2:matter_cannon','ammo':{'item':'ae2:matter_ball'},'weight':32}",
                recipe(game, e -> e.recipe("ae2", "matter_cannon", "ae2:matter_ball", 32)));
        // All four cells and components are written as plain id strings, not as ingredient
        // objects.
        assertJson("{'type':'ae2:storage_cell_upgrade','input_cell':'ae2:item_storage_cell_1k','input_component':'ae2:cell_component_4k',"
                + "'result_cell':'ae2:item_storage_cell_4k','result_component':'ae2:cell_component_1k'}",
                recipe(game, e -> e.recipe("ae2", "storage_cell_upgrade", "ae2:item_storage_cell_1k", "ae2:cell_component_4k", "ae2:item_storage_cell_4k", "ae2:cell_component_1k")));
        // Each disassembly item is written as a full stack with count 1, in the order given.
        assertJson("{'type':'ae2:storage_cell_disassembly','cell':'ae2:item_storage_cell_1k','cell_disassembly_items':["
                + ITEM.formatted("ae2:item_cell_housing", 1) + "," + ITEM.formatted("ae2:cell_component_1k", 1) + "]}",
                recipe(game, e -> e.recipe("ae2", "storage_cell_disassembly", "ae2:item_storage_cell_1k", List.of("ae2:item_cell_housing", "ae2:cell_component_1k"))));
        assertJson("{'type':'ae2:crafting_unit_transform','upgrade_item':'ae2:crafting_accelerator','upgraded_block':'ae2:crafting_accelerator'}",
                recipe(game, e -> e.recipe("ae2", "crafting_unit_transform", "ae2:crafting_accelerator", "ae2:crafting_accelerator")));
        assertJson("{'type':'ae2:quartz_cutting','result':" + ITEM.formatted("ae2:silicon", 4) + ",'ingredients':[{'item':'ae2:certus_quartz_crystal'}]}",
                recipe(game, e -> e.recipe("ae2", "quartz_cutting", "4x ae2:silicon", List.of("ae2:certus_quartz_crystal"))));
        // With no arguments, only the type is written.
        assertJson("{'type':'ae2:facade'}", recipe(game, e -> e.recipe("ae2", "facade")));
    }

    @Test
    void addonTypesWriteAmountIngredients() {
        // The positional energy 20000 is replaced by set("inputEnergy", 30000), so 30000 is
        // written. Each "Nx" prefix becomes an ingredient wrapped with its amount: 4 cobblestone
        // and 500 water.
        assertJson("{'type':'advanced_ae:reaction','output':{'#t':'ae2:f','id':'minecraft:lava','#':1000},"
                + "'input_items':[{'ingredient':{'item':'minecraft:cobblestone'},'amount':4}],"
                + "'input_fluid':{'ingredient':{'fluid':'minecraft:water'},'amount':500},'input_energy':30000}",
                recipe(game, e -> e.recipe("advanced_ae", "reaction", "1000x minecraft:lava", List.of("4x minecraft:cobblestone"), "500x minecraft:water", 20000)
                        .set("inputEnergy", 30000)));
        // "minecraft:redstone" has no prefix, so its amount is 1. The fluid, given later through
        // set("fluid"), is written as input_fluid with amount 100.
        assertJson("{'type':'extendedae:crystal_assembler','output':" + ITEM.formatted("ae2:fluix_crystal", 4) + ",'input_items':["
                + "{'ingredient':{'item':'minecraft:quartz'},'amount':2},{'ingredient':{'item':'minecraft:redstone'},'amount':1}],"
                + "'input_fluid':{'ingredient':{'fluid':'minecraft:water'},'amount':100}}",
                recipe(game, e -> e.recipe("extendedae", "crystal_assembler", "4x ae2:fluix_crystal", List.of("2x minecraft:quartz", "minecraft:redstone"))
                        .set("fluid", "100x minecraft:water")));
        // A single prefixed input is written as one amount ingredient rather than an array.
        assertJson("{'type':'extendedae:circuit_cutter','output':" + ITEM.formatted("ae2:printed_silicon", 1)
                + ",'input':{'ingredient':{'item':'ae2:silicon'},'amount':2}}",
                recipe(game, e -> e.recipe("extendedae", "circuit_cutter", "ae2:printed_silicon", "2x ae2:silicon")));
        // The input is written as a plain stack and the fuel as an amount ingredient with amount
        // 1; the chance 500 is written as given.
        assertJson("{'type':'extendedae:crystal_fixer','output':" + ITEM.formatted("ae2:flawless_budding_quartz", 1) + ",'input':"
                + ITEM.formatted("ae2:flawed_budding_quartz", 1) + ",'fuel':{'ingredient':{'item':'ae2:charged_certus_quartz_crystal'},'amount':1},'chance':500}",
                recipe(game, e -> e.recipe("extendedae", "crystal_fixer", "ae2:flawless_budding_quartz", "ae2:flawed_budding_quartz", "ae2:charged_certus_quartz_crystal", 500)));
    }

    @Test
    void badArgumentsAreRefused() {
        // The rejected cases are an inscriber with no middle, an empty ingredient string, ten
        // quartz_cutting ingredients, a reaction whose output is the unregistered id ae2:nothing,
        // and a crystal_fixer with chance 0.
        List<Runnable> scripts = List.of(
                () -> game.kubejs().recipes(e -> e.recipe("ae2", "inscriber", "ae2:printed_silicon")),
                () -> game.kubejs().recipes(e -> e.recipe("ae2", "inscriber", "ae2:printed_silicon", "")),
                () -> game.kubejs().recipes(e -> e.recipe("ae2", "quartz_cutting", "ae2:silicon", Collections.nCopies(10, "minecraft:quartz"))),
                () -> game.kubejs().recipes(e -> e.recipe("advanced_ae", "reaction", "10x ae2:nothing", List.of("minecraft:quartz"), "minecraft:water", 1)),
                () -> game.kubejs().recipes(e -> e.recipe("extendedae", "crystal_fixer", "ae2:silicon", "ae2:silicon", "ae2:silicon", 0)));
        for (Runnable script : scripts) {
            // Each script must fail with IllegalArgumentException itself; any other exception type
            // fails the test.
            IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, script::run);
            // The message is also the assertion text, so a wrong message shows itself in the
            // failure.
            assertTrue(refused.getMessage().startsWith("Recipe "), refused.getMessage());
        }
    }
}
