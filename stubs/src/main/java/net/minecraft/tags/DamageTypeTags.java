// Stand-in for Minecraft's damage type tags; the vanilla members are bound here, as vanilla's data would.
package net.minecraft.tags;

import java.util.List;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public final class DamageTypeTags {
	/** Damage types are data in Minecraft; this registry holds only their tags. */
	private static final MappedRegistry<DamageType> TYPES = new MappedRegistry<>(Registries.DAMAGE_TYPE);

	/**
	 * Each tag holds only the types bound here, which is fewer than the game's data gives.
	 * Vanilla's is_fire, for one, also holds hot_floor.
	 */
	public static final TagKey<DamageType> IS_FIRE = bind("is_fire", DamageTypes.IN_FIRE.location(), DamageTypes.ON_FIRE.location(),
			DamageTypes.LAVA.location(), DamageTypes.FIREBALL.location());
	public static final TagKey<DamageType> IS_FALL = bind("is_fall", DamageTypes.FALL.location());
	public static final TagKey<DamageType> IS_DROWNING = bind("is_drowning", DamageTypes.DROWN.location());
	public static final TagKey<DamageType> IS_EXPLOSION = bind("is_explosion", DamageTypes.EXPLOSION.location());
	public static final TagKey<DamageType> BYPASSES_ARMOR = bind("bypasses_armor", DamageTypes.MAGIC.location(), DamageTypes.INDIRECT_MAGIC.location(),
			DamageTypes.ON_FIRE.location(), DamageTypes.FALL.location(), DamageTypes.DROWN.location(), DamageTypes.STARVE.location(),
			DamageTypes.WITHER.location(), DamageTypes.GENERIC_KILL.location());
	public static final TagKey<DamageType> WITCH_RESISTANT_TO = bind("witch_resistant_to", DamageTypes.MAGIC.location(), DamageTypes.INDIRECT_MAGIC.location());

	private DamageTypeTags() {}

	private static TagKey<DamageType> bind(String name, ResourceLocation... members) {
		TagKey<DamageType> tag = TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
		TYPES.bindTag(tag, List.of(members));
		return tag;
	}
}
