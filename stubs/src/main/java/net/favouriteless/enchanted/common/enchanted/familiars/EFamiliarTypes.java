// Stand-in for Enchanted's EFamiliarTypes: the familiar types by id, found by the animal they are made from.
package net.favouriteless.enchanted.common.enchanted.familiars;

import java.util.LinkedHashMap;
import java.util.Map;

import net.favouriteless.enchanted.api.familiars.FamiliarType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class EFamiliarTypes {
	private static final Map<ResourceLocation, FamiliarType<?, ?>> TYPES = new LinkedHashMap<>();

	public static void register(ResourceLocation id, FamiliarType<?, ?> type) {
		if (TYPES.containsKey(id)) throw new IllegalArgumentException("Familiar type " + id + " is already registered");
		TYPES.put(id, type);
	}

	public static FamiliarType<?, ?> get(ResourceLocation id) {
		return TYPES.get(id);
	}

	/** The familiar type made from an animal of {@code type}, or null. */
	public static FamiliarType<?, ?> getByInput(EntityType<?> type) {
		return TYPES.values().stream().filter(familiar -> familiar.getTypeIn() == type).findFirst().orElse(null);
	}
}
