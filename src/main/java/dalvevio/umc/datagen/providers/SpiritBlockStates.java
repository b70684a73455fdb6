/*
 * Generates the blockstate and block and item model JSON for the spirit blocks in the "umc"
 * namespace during data generation. registerStatesAndModels runs each block in turn: cube-shaped
 * blocks use the provider's stock helpers, while the private helpers build element-by-element
 * models and map block-state properties to models and Y rotations. rotation is shared by the dream
 * catcher and the loom so both turn the same way for a given FACING. Every texture path goes
 * through blockTexture, so all textures are looked up under block/.
 */
package dalvevio.umc.datagen.providers;

import dalvevio.umc.spirit.block.DreamLoomBlock;
import dalvevio.umc.spirit.block.SpiritPortalBlock;
import dalvevio.umc.spirit.registry.SpiritBlocks;

import net.minecraft.core.Direction;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.neoforged.neoforge.client.model.generators.BlockModelBuilder;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ConfiguredModel;
import net.neoforged.neoforge.client.model.generators.ModelBuilder;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class SpiritBlockStates extends BlockStateProvider {
    public SpiritBlockStates(PackOutput output, ExistingFileHelper helper) {
        super(output, "umc", helper);
    }

    @Override
    public String getName() {
        return "Spirit Block States";
    }

    /**
     * Builds a texture location in this namespace, so "spirit_log_top" becomes
     * umc:block/spirit_log_top.
     */
    private ResourceLocation blockTexture(String name) {
        return modLoc("block/" + name);
    }

    @Override
    protected void registerStatesAndModels() {
        Block stone = SpiritBlocks.SPIRIT_STONE.get();
        simpleBlockWithItem(stone, cubeAll(stone));

        Block soil = SpiritBlocks.SPIRIT_SOIL.get();
        simpleBlockWithItem(
                soil,
                models().cubeBottomTop(
                        "spirit_soil",
                        blockTexture("spirit_soil_side"),
                        blockTexture("spirit_soil_bottom"),
                        blockTexture("spirit_soil_top")
                )
        );

        Block log = SpiritBlocks.SPIRIT_LOG.get();
        axisBlock(
                (RotatedPillarBlock) SpiritBlocks.SPIRIT_LOG.get(),
                blockTexture("spirit_log"),
                blockTexture("spirit_log_top")
        );
        // The item points at block/spirit_log by path, so it relies on axisBlock giving the log's
        // model that exact name.
        simpleBlockItem(log, models().getExistingFile(modLoc("block/spirit_log")));

        Block leaves = SpiritBlocks.SPIRIT_LEAVES.get();
        // The leaves model inherits vanilla block/leaves and fills its "all" texture; the
        // cutout_mipped render type lets the transparent gaps in the texture show through.
        BlockModelBuilder leavesModel = models().singleTexture(
                "spirit_leaves",
                mcLoc("block/leaves"),
                "all",
                blockTexture("spirit_leaves")
        ).renderType("cutout_mipped");
        simpleBlockWithItem(leaves, leavesModel);

        Block planks = SpiritBlocks.SPIRIT_PLANKS.get();
        simpleBlockWithItem(planks, cubeAll(planks));

        plant(SpiritBlocks.SPIRIT_BLOOM.get(), "spirit_bloom");
        plant(SpiritBlocks.SPIRIT_GRASS.get(), "spirit_grass");
        portal();
        dreamCatcher();
        dreamLoom();
        covenAltar();
    }

    /**
     * Plants render as a crossed-plane model with cutout transparency, but their item uses a flat
     * item/generated sprite of the same texture instead of the 3D cross.
     */
    private void plant(Block block, String name) {
        ModelFile model = models().cross(name, blockTexture(name))
                .renderType("cutout");
        simpleBlock(block, model);
        itemModels().withExistingParent(name, mcLoc("item/generated"))
                .texture("layer0", blockTexture(name));
    }

    /**
     * Builds a full-width slab from y=0 up to height. The side UVs take only the bottom rows of
     * the texture, so height 3 maps to v 13..16 rather than a squashed whole image. The top face
     * has no cullface because it sits below the block's upper edge and must always be drawn.
     */
    private BlockModelBuilder flatBox(String name, int height, String side, String bottom, String top) {
        BlockModelBuilder builder = models().getBuilder(name)
                .parent(new ModelFile.UncheckedModelFile(mcLoc("block/block")))
                .texture("particle", blockTexture(side))
                .texture("side", blockTexture(side))
                .texture("bottom", blockTexture(bottom))
                .texture("top", blockTexture(top));

        builder.element().from(0, 0, 0).to(16, height, 16)
                .face(Direction.DOWN).uvs(0, 0, 16, 16).texture("#bottom").cullface(Direction.DOWN).end()
                .face(Direction.UP).uvs(0, 0, 16, 16).texture("#top").end()
                .face(Direction.NORTH).uvs(0, 16 - height, 16, 16).texture("#side").cullface(Direction.NORTH).end()
                .face(Direction.SOUTH).uvs(0, 16 - height, 16, 16).texture("#side").cullface(Direction.SOUTH).end()
                .face(Direction.WEST).uvs(0, 16 - height, 16, 16).texture("#side").cullface(Direction.WEST).end()
                .face(Direction.EAST).uvs(0, 16 - height, 16, 16).texture("#side").cullface(Direction.EAST).end()
                .end();

        return builder;
    }

    private void portal() {
        Block block = SpiritBlocks.SPIRIT_PORTAL.get();
        // Both portal models share their side and bottom textures and differ only in the top
        // texture.
        BlockModelBuilder inactive = flatBox("spirit_portal", 3, "spirit_portal_side", "spirit_portal_side", "spirit_portal_top");
        BlockModelBuilder active = flatBox("spirit_portal_active", 3, "spirit_portal_side", "spirit_portal_side", "spirit_portal_top_active");

        // Each value of ACTIVE gets its own model. The item always shows the inactive look.
        getVariantBuilder(block)
                .partialState().with(SpiritPortalBlock.ACTIVE, false).modelForState().modelFile(inactive).addModel()
                .partialState().with(SpiritPortalBlock.ACTIVE, true).modelForState().modelFile(active).addModel();
        simpleBlockItem(block, inactive);
    }

    /**
     * Turns a horizontal facing into a clockwise Y rotation in degrees. NORTH, and any
     * non-horizontal value, falls through to 0.
     */
    private int rotation(Direction direction) {
        return switch (direction) {
            case EAST -> 90;
            case SOUTH -> 180;
            case WEST -> 270;
            default -> 0;
        };
    }

    private void dreamCatcher() {
        Block block = SpiritBlocks.DREAM_CATCHER.get();
        ResourceLocation texture = blockTexture("dream_catcher");
        BlockModelBuilder model = models().getBuilder("dream_catcher")
                .parent(new ModelFile.UncheckedModelFile(mcLoc("block/block")))
                .texture("particle", texture)
                .texture("main", texture)
                .renderType("cutout");
        // A single plane 2 pixels thick against the south edge (z 14..16) before rotation, with
        // only north and south faces. The south UVs run 16 to 0 so the image is mirrored and reads
        // the same from behind.
        model.element().from(0, 0, 14).to(16, 16, 16)
                .face(Direction.NORTH).uvs(0, 0, 16, 16).texture("#main").end()
                .face(Direction.SOUTH).uvs(16, 0, 0, 16).texture("#main").end()
                .end();

        // Every state uses the same model, turned by FACING. getValue throws if the block has no
        // FACING property.
        getVariantBuilder(block).forAllStates(state -> ConfiguredModel.builder()
                .modelFile(model)
                .rotationY(rotation(state.getValue(HorizontalDirectionalBlock.FACING)))
                .build());
        itemModels().withExistingParent("dream_catcher", mcLoc("item/generated"))
                .texture("layer0", texture);
    }

    /**
     * Adds a cuboid whose six faces each map the full 0..16 UV square of one texture variable. No
     * face has a cullface, so none is hidden by neighbouring blocks.
     */
    private void box(BlockModelBuilder builder, float x1, float y1, float z1, float x2, float y2, float z2, String texture) {
        ModelBuilder.ElementBuilder element = builder.element().from(x1, y1, z1).to(x2, y2, z2);
        for (Direction direction : Direction.values()) {
            element.face(direction).uvs(0, 0, 16, 16).texture("#" + texture).end();
        }
        element.end();
    }

    private void dreamLoom() {
        Block block = SpiritBlocks.DREAM_LOOM.get();
        // One model per thread count 0..3. The lookup below indexes this array by THREADS, so any
        // THREADS value outside 0..3 would throw ArrayIndexOutOfBoundsException.
        ModelFile[] models = new ModelFile[4];
        for (int threads = 0; threads <= 3; threads++) {
            BlockModelBuilder builder = models().getBuilder("dream_loom_" + threads)
                    .parent(new ModelFile.UncheckedModelFile(mcLoc("block/block")))
                    .texture("particle", blockTexture("dream_loom_wood"))
                    .texture("wood", blockTexture("dream_loom_wood"))
                    .texture("thread", blockTexture("dream_loom_thread"))
                    .renderType("cutout");
            // These five boxes form the frame shared by every thread count: the base, the two
            // uprights, the top beam and a low crossbar.
            box(builder, 0, 0, 0, 16, 3, 16, "wood");
            box(builder, 0, 3, 2, 2, 16, 14, "wood");
            box(builder, 14, 3, 2, 16, 16, 14, "wood");
            box(builder, 2, 13, 4, 14, 16, 12, "wood");
            box(builder, 2, 3, 3, 14, 5, 5, "wood");
            for (int sheet = 0; sheet < threads; sheet++) {
                // Each thread sheet is 0.5 thick and spaced 2.5 apart, at z = 5.5, 8.0 and 10.5.
                // With 3 threads the last sheet ends at z 11.0, inside the uprights' span of
                // 2..14.
                float z = 5.5f + sheet * 2.5f;
                ModelBuilder.ElementBuilder element = builder.element().from(2, 5, z).to(14, 13, z + 0.5f);
                element.face(Direction.NORTH).uvs(0, 0, 16, 16).texture("#thread").end();
                // The south face's reversed UVs mirror the thread texture so it reads the same
                // from the back.
                element.face(Direction.SOUTH).uvs(16, 0, 0, 16).texture("#thread").end();
                element.end();
            }
            models[threads] = builder;
        }

        getVariantBuilder(block).forAllStates(state -> ConfiguredModel.builder()
                .modelFile(models[state.getValue(DreamLoomBlock.THREADS)])
                .rotationY(rotation(state.getValue(HorizontalDirectionalBlock.FACING)))
                .build());
        // The item shows the empty loom.
        simpleBlockItem(block, models[0]);
    }

    private void covenAltar() {
        Block block = SpiritBlocks.COVEN_ALTAR.get();
        BlockModelBuilder model = models().getBuilder("coven_altar")
                .parent(new ModelFile.UncheckedModelFile(mcLoc("block/block")))
                .texture("particle", blockTexture("coven_altar_side"))
                .texture("side", blockTexture("coven_altar_side"))
                .texture("top", blockTexture("coven_altar_top"));

        // The altar stacks a 3-high base, a narrower column from y 3 to 10 and a 3-high plate from
        // y 10 to 13. Side faces sample only the top 3 texture rows, while the up and down faces
        // use the full square. Only UP gets #top, so the underside uses #side.
        ModelBuilder.ElementBuilder base = model.element().from(0, 0, 0).to(16, 3, 16);
        for (Direction direction : Direction.values()) {
            base.face(direction).uvs(0, 0, 16, direction.getAxis() == Direction.Axis.Y ? 16 : 3).texture(direction == Direction.UP ? "#top" : "#side").end();
        }
        base.end();

        ModelBuilder.ElementBuilder column = model.element().from(3, 3, 3).to(13, 10, 13);
        for (Direction direction : Direction.values()) {
            // The column's faces crop the same 3..13 by 3..10 window of the side texture on every
            // face.
            column.face(direction).uvs(3, 3, 13, 10).texture("#side").end();
        }
        column.end();

        ModelBuilder.ElementBuilder plate = model.element().from(0, 10, 0).to(16, 13, 16);
        for (Direction direction : Direction.values()) {
            plate.face(direction).uvs(0, 0, 16, direction.getAxis() == Direction.Axis.Y ? 16 : 3).texture(direction == Direction.UP ? "#top" : "#side").end();
        }
        plate.end();

        // The altar has no state variants, so one unrotated model serves both the block and its
        // item.
        simpleBlockWithItem(block, model);
    }
}
