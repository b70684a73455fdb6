// Stand-in for Enchanted's BindFamiliarRite: turns the caster's tamed animal at the circle into the familiar of its type.
package net.favouriteless.enchanted.common.enchanted.circle_magic.rites;

import java.util.UUID;

import net.favouriteless.enchanted.api.familiars.FamiliarEntry;
import net.favouriteless.enchanted.api.familiars.FamiliarType;
import net.favouriteless.enchanted.common.enchanted.familiars.EFamiliarTypes;
import net.favouriteless.enchanted.common.enchanted.familiars.FamiliarSavedData;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.TamableAnimal;

public class BindFamiliarRite extends Rite {
	public BindFamiliarRite(BaseRiteParams baseParams, RiteParams params) {
		super(baseParams, params);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected boolean onStart(RiteParams params) {
		if (params.caster == null) return cancel();
		UUID targetId = findTargetUUID(level, pos, params);
		if (!(targetId != null && level.getEntity(targetId) instanceof TamableAnimal animal)) return cancel();
		FamiliarType<TamableAnimal, TamableAnimal> type = (FamiliarType<TamableAnimal, TamableAnimal>) EFamiliarTypes.getByInput(animal.getType());
		if (type == null) return cancel();
		params.target = targetId;
		TamableAnimal familiar = type.create(animal);
		familiar.setPos(animal.getX(), animal.getY(), animal.getZ());
		familiar.setTame(true, true);
		familiar.setOwnerUUID(params.caster);
		animal.discard();
		level.addFreshEntity(familiar);
		FamiliarSavedData.get(level).setEntry(params.caster, new FamiliarEntry(type, familiar.getUUID(), new CompoundTag()));
		return false;
	}

	/** The caster's tamed animal within the circle that some familiar type is made from. */
	protected UUID findTargetUUID(ServerLevel level, BlockPos pos, RiteParams riteParams) {
		for (TamableAnimal animal : level.getEntitiesOfClass(TamableAnimal.class, type.getBounds(pos),
				e -> EFamiliarTypes.getByInput(e.getType()) != null)) {
			if (riteParams.caster.equals(animal.getOwnerUUID())) return animal.getUUID();
		}
		return null;
	}
}
