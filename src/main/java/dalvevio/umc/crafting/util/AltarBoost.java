package dalvevio.umc.crafting.util;

import java.lang.reflect.Field;

import net.favouriteless.enchanted.common.blocks.entity.AltarBlockEntity;
import net.favouriteless.enchanted.common.enchanted.altar.AltarPowerData;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;

/**
 * Adds charge to Enchanted altars within a radius of a position.
 *
 * <p>The altar's {@code power} and {@code powerData} fields are accessed by reflection; the power
 * and capacity are read and the new power clamped to the capacity. The fields are resolved once
 * and reused; if they cannot be found or accessed, a single failure disables further attempts and
 * the boost no-ops instead of crashing.
 */
public final class AltarBoost {

	private AltarBoost() {}

	private static Field powerField;
	private static Field dataField;
	/**
	 * Once set, this is never cleared. A single reflective failure in prepare or charge turns
	 * every later boost into a no-op.
	 */
	private static boolean failed;

	private static boolean prepare() {
		if (failed) return false;
		// The fields are looked up once and cached for all later calls. If the first lookup works
		// but the second throws, failed is still set.
		if (powerField != null && dataField != null) return true;
		try {
			powerField = AltarBlockEntity.class.getDeclaredField("power");
			powerField.setAccessible(true);
			dataField = AltarBlockEntity.class.getDeclaredField("powerData");
			dataField.setAccessible(true);
			return true;
		} catch (ReflectiveOperationException | RuntimeException e) {
			failed = true;
			return false;
		}
	}

	/**
	 * Charges every altar within {@code radius} blocks of {@code center} (3D, spherical) by
	 * {@code amount}, without overshooting each altar's capacity. Only loaded chunks are scanned.
	 *
	 * @return the number of altars that actually gained charge
	 */
	public static int boost(ServerLevel level, BlockPos center, int radius, double amount) {
		// Non-positive amounts return before any reflection, so they can never set failed.
		if (amount <= 0 || !prepare()) return 0;

		int charged = 0;
		// The arithmetic shift floors negative coordinates: x = -1 maps to chunk -1 and x = 15 to
		// chunk 0, so radius 8 around x = 20 scans chunks 0..1.
		int minChunkX = (center.getX() - radius) >> 4;
		int maxChunkX = (center.getX() + radius) >> 4;
		int minChunkZ = (center.getZ() - radius) >> 4;
		int maxChunkZ = (center.getZ() + radius) >> 4;
		// The cast avoids int overflow for large radii. Altars inside the chunk square but outside
		// the sphere are dropped by the distSqr check.
		double radiusSq = (double) radius * radius;

		for (int cx = minChunkX; cx <= maxChunkX; cx++) {
			for (int cz = minChunkZ; cz <= maxChunkZ; cz++) {
				// getChunkNow returns only chunks that are already loaded, so the scan never loads
				// or generates terrain.
				LevelChunk chunk = level.getChunkSource().getChunkNow(cx, cz);
				if (chunk == null) continue;
				for (BlockEntity blockEntity : chunk.getBlockEntities().values()) {
					if (!(blockEntity instanceof AltarBlockEntity altar)) continue;
					if (altar.getBlockPos().distSqr(center) > radiusSq) continue;
					if (charge(altar, amount)) charged++;
				}
			}
		}
		return charged;
	}

	/** Adds {@code amount} charge to one altar, clamped to its capacity. Returns true if power rose. */
	private static boolean charge(AltarBlockEntity altar, double amount) {
		try {
			AltarPowerData data = (AltarPowerData) dataField.get(altar);
			double cap = data.getCapacity();
			double current = powerField.getDouble(altar);
			// An altar that is already full does not count, so the return value counts only altars
			// whose power rose.
			if (current >= cap) return false;
			powerField.setDouble(altar, Math.min(cap, current + amount));
			// Marks the altar dirty so the changed power is saved.
			altar.setChanged();
			return true;
		} catch (ReflectiveOperationException | RuntimeException e) {
			// A failure here disables later boosts, but altars charged earlier in the same scan
			// keep their charge and their count.
			failed = true;
			return false;
		}
	}
}
