// Stand-in for NeoForge's RegisterSpawnPlacementsEvent: each registration becomes the type's spawn placement and rule.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
	public <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap,
			SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
		SpawnPlacements.Data existing = SpawnPlacements.get(type);
		if (existing != null && operation == Operation.AND) {
			@SuppressWarnings("unchecked")
			SpawnPlacements.SpawnPredicate<T> old = (SpawnPlacements.SpawnPredicate<T>) existing.predicate();
			SpawnPlacements.SpawnPredicate<T> both = (t, l, r, p, rand) -> old.test(t, l, r, p, rand) && predicate.test(t, l, r, p, rand);
			SpawnPlacements.put(type, new SpawnPlacements.Data(existing.placement(), existing.heightmap(), both));
		} else if (existing != null && operation == Operation.OR) {
			@SuppressWarnings("unchecked")
			SpawnPlacements.SpawnPredicate<T> old = (SpawnPlacements.SpawnPredicate<T>) existing.predicate();
			SpawnPlacements.SpawnPredicate<T> either = (t, l, r, p, rand) -> old.test(t, l, r, p, rand) || predicate.test(t, l, r, p, rand);
			SpawnPlacements.put(type, new SpawnPlacements.Data(existing.placement(), existing.heightmap(), either));
		} else {
			SpawnPlacements.put(type, new SpawnPlacements.Data(placement, heightmap, predicate));
		}
	}

	public enum Operation { REPLACE, OR, AND }
}
