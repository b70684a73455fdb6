/*
 * A crop block limited to ages 0 to 3, whose pick/seed item is its own registered item. On each
 * random tick it first rolls against a configured chance, and only a passing roll runs the vanilla
 * crop growth.
 */
package dalvevio.umc.crafting.block;

import dalvevio.umc.crafting.config.CraftingConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** A witch herb crop (wormwood, vervain): four ages like beetroot, growth gated by the configured chance. */
public class WitchCropBlock extends CropBlock {
    public static final int MAX_AGE = 3;
    /**
     * `AGE_3` allows 0..3, matching `MAX_AGE`. `CropBlock` reads both the property and
     * `getMaxAge`, so the two must change together.
     */
    public static final IntegerProperty AGE = BlockStateProperties.AGE_3;

    public WitchCropBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected IntegerProperty getAgeProperty() {
        return AGE;
    }

    @Override
    public int getMaxAge() {
        return MAX_AGE;
    }

    /** The seed is the item registered for this block. */
    @Override
    protected ItemLike getBaseSeedId() {
        return this.asItem();
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // `nextDouble` lies in [0,1), so a chance of 0.25 lets about one tick in four through; 0
        // or less never passes and 1 or more always does. Vanilla's own growth odds still apply
        // after this gate.
        if (random.nextDouble() < CraftingConfig.CROP_GROWTH_CHANCE.get()) {
            super.randomTick(state, level, pos, random);
        }
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Adds only `AGE` and skips super, which would also register `CropBlock`'s default 0..7
        // age property on the same state.
        builder.add(AGE);
    }
}
