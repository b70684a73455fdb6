// Stand-in for Minecraft's NbtUtils: UUIDs as int array tags.
package net.minecraft.nbt;

import java.util.UUID;

public final class NbtUtils {
	private NbtUtils() {}

	public static IntArrayTag createUUID(UUID uuid) {
		long most = uuid.getMostSignificantBits(), least = uuid.getLeastSignificantBits();
		return new IntArrayTag(new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
	}

	public static UUID loadUUID(Tag tag) {
		// Minecraft rejects a tag that is not an int array or not four long with
		// IllegalArgumentException; this stub casts and indexes unchecked.
		int[] a = ((IntArrayTag) tag).getAsIntArray();
		return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
	}
}
