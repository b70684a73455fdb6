/*
 * Generates blockstate and block model files in the umc namespace for the two age-driven crops and
 * the two cross-shaped flowers. registerStatesAndModels calls one helper for each block.
 */
package dalvevio.umc.datagen.providers;

import dalvevio.umc.crafting.block.WitchCropBlock;
import dalvevio.umc.crafting.registry.CraftingBlocks;

import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ConfiguredModel;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * Estados y modelos de bloque de los cultivos por edad y de las flores planas
 * del componente Crafting.
 */
public class CraftingBlockStates extends BlockStateProvider {

    public CraftingBlockStates(PackOutput output, ExistingFileHelper helper) {
        super(output, "umc", helper);
    }

    @Override
    public String getName() {
        return "Crafting Block States";
    }

    @Override
    protected void registerStatesAndModels() {
        crop(CraftingBlocks.WORMWOOD, "wormwood");
        crop(CraftingBlocks.VERVAIN, "vervain");
        flower(CraftingBlocks.MOONBLOOM, "moonbloom");
        flower(CraftingBlocks.MUGWORT, "mugwort");
    }

    /** Un cultivo con un modelo por etapa de crecimiento. */
    private void crop(DeferredBlock<WitchCropBlock> block, String name) {
        // There are four models, one for each growth stage. Every AGE value a state can hold must
        // fall in 0 to 3, because it indexes this array directly.
        ModelFile[] stages = new ModelFile[4];
        for (int age = 0; age < stages.length; age++) {
            // For name "wormwood" and age 2 this gives the model wormwood_stage2, textured from
            // umc:block/wormwood_stage2.
            String model = name + "_stage" + age;
            stages[age] = models().crop(model, modLoc("block/" + model)).renderType("cutout");
        }
        // Every block state maps to the stage model for its AGE and ignores any other properties.
        getVariantBuilder(block.get()).forAllStates(state ->
                ConfiguredModel.builder().modelFile(stages[state.getValue(WitchCropBlock.AGE)]).build());
    }

    /** Una flor plana de dos caras. */
    private void flower(DeferredBlock<Block> block, String name) {
        // A cross model shows the texture on two crossed planes, and cutout rendering keeps its
        // transparent pixels see-through.
        simpleBlock(block.get(), models().cross(name, modLoc("block/" + name)).renderType("cutout"));
    }
}
