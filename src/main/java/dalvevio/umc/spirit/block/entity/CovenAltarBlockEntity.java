/*
 * Keeps an optional coven UUID on an altar block entity. `bind` sets the UUID and marks the entity
 * for saving. The UUID is written to NBT under "coven" and read back on load. A missing key means
 * the altar is unbound.
 */
package dalvevio.umc.spirit.block.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import dalvevio.umc.spirit.registry.SpiritBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** The altar's identity — the id of the coven it is bound to. */
public class CovenAltarBlockEntity extends BlockEntity {

    /**
     * Null means the altar is unbound. In that state saving writes no "coven" key, and loading a
     * tag without one sets this back to null.
     */
    @Nullable private UUID covenId;

    public CovenAltarBlockEntity(BlockPos pos, BlockState state) {
        super(SpiritBlockEntities.COVEN_ALTAR.get(), pos, state);
    }

    @Nullable public UUID covenId() { return covenId; }

    public void bind(@Nullable UUID covenId) {
        this.covenId = covenId;
        // Flags the block entity as changed so the new id is saved with the chunk. Passing null
        // unbinds the altar and is saved the same way.
        setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // An unbound altar writes nothing, so the absence of the key is the only record of "no
        // coven".
        if (covenId != null) {
            tag.put("coven", NbtUtils.createUUID(covenId));
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A missing key explicitly resets the field to null, so loading over an already-bound
        // instance clears any stale id.
        covenId = tag.contains("coven") ? NbtUtils.loadUUID(tag.get("coven")) : null;
    }
}
