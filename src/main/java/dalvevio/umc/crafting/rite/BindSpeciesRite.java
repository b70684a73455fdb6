package dalvevio.umc.crafting.rite;

import java.util.List;
import java.util.UUID;

import dalvevio.umc.crafting.config.CraftingConfig;

import net.favouriteless.enchanted.common.enchanted.circle_magic.rites.BindFamiliarRite;
import net.favouriteless.enchanted.common.enchanted.circle_magic.rites.Rite;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;

/**
 * "Bind Familiar" for a single species. Keeps the upstream rite machinery and overrides only
 * the target selection: the target is an animal of {@link #species} near the rite that the
 * caster owns. Returns null when the config gates are off or no such animal is found.
 */
public class BindSpeciesRite extends BindFamiliarRite {

	private final EntityType<?> species;

	public BindSpeciesRite(Rite.BaseRiteParams baseParams, Rite.RiteParams params, EntityType<?> species) {
		super(baseParams, params);
		this.species = species;
	}

	@Override
	protected UUID findTargetUUID(ServerLevel level, BlockPos pos, Rite.RiteParams riteParams) {
		// All three gates must be on. If any one is off, the rite finds no target, just as if no
		// animal were nearby.
		if (!CraftingConfig.ENABLED.get() || !CraftingConfig.FAMILIARS_ENABLED.get()
				|| !CraftingConfig.RITES_ENABLED.get()) return null;

		// the caster's nearby owned animals of this species
		List<TamableAnimal> owned = level.getEntitiesOfClass(TamableAnimal.class, type.getBounds(pos),
				(e) -> e.getType() == species);
		// Unowned animals are skipped. If several of the caster's animals match, the first in the
		// level's entity list is bound.
		for (TamableAnimal animal : owned) {
			if (animal.getOwnerUUID() != null && animal.getOwnerUUID().equals(riteParams.caster))
				return animal.getUUID();
		}
		// Null means no animal of this species owned by the caster stands within the rite bounds.
		return null;
	}
}
