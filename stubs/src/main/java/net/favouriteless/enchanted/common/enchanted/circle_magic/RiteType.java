// Stand-in for Enchanted's rite type: a rite's data file (shapes, power, factory), cast at a circle into a Rite.
package net.favouriteless.enchanted.common.enchanted.circle_magic;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.google.gson.JsonObject;

import net.favouriteless.enchanted.api.circle_magic.RiteFactory;
import net.favouriteless.enchanted.api.circle_magic.RiteFactoryRegistry;
import net.favouriteless.enchanted.common.enchanted.circle_magic.rites.Rite;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

public record RiteType(ResourceLocation id, List<String> shapes, int power, RiteFactory factory) {
	/** Reads {@code data/<ns>/enchanted/circle_magic/rite/<path>.json}; the factory is decoded by its "type". */
	public static RiteType fromJson(ResourceLocation id, JsonObject json) {
		List<String> shapes = new ArrayList<>(json.has("shapes") ? json.getAsJsonObject("shapes").keySet() : List.of());
		RiteFactory factory = RiteFactoryRegistry.get().decode(json.get("factory")).getOrThrow(IllegalArgumentException::new);
		return new RiteType(id, shapes, json.has("power") ? json.get("power").getAsInt() : 0, factory);
	}

	/** The area of the rite's largest circle around its centre. */
	public AABB getBounds(BlockPos pos) {
		int radius = shapes.stream().mapToInt(s -> s.contains("large") ? 9 : s.contains("medium") ? 6 : 3).max().orElse(3);
		return new AABB(pos).inflate(radius);
	}

	/** Casts the rite at {@code pos} for {@code caster} with the items taken from the circle, and starts it. */
	public Rite cast(ServerLevel level, BlockPos pos, UUID caster, List<ItemStack> consumedItems) {
		Rite rite = factory.create(new Rite.BaseRiteParams(this, level, pos), new Rite.RiteParams(caster, null, consumedItems));
		rite.start();
		return rite;
	}
}
