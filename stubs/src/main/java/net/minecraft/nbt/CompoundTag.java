// Stand-in for Minecraft's compound tag: named tags in a map.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public Tag put(String key, Tag tag) {
		return tags.put(key, tag);
	}

	public Tag get(String key) {
		return tags.get(key);
	}

	/** The compound under {@code key}, or a new empty one. */
	public CompoundTag getCompound(String key) {
		return tags.get(key) instanceof CompoundTag compound ? compound : new CompoundTag();
	}

	public boolean contains(String key) {
		return tags.containsKey(key);
	}

	public Set<String> getAllKeys() {
		return tags.keySet();
	}

	public void putString(String key, String value) {
		put(key, new StringTag(value));
	}

	public String getString(String key) {
		return tags.get(key) instanceof StringTag tag ? tag.value() : "";
	}

	/** The list under the key when its elements are of the type asked (or it is empty), else an empty list. */
	public ListTag getList(String key, int type) {
		return tags.get(key) instanceof ListTag list && (list.isEmpty() || list.getElementType() == type) ? list : new ListTag();
	}

	public void putInt(String key, int value) {
		put(key, IntTag.valueOf(value));
	}

	/**
	 * Only an IntTag is read here, as in getLong and getByte for their own types: Minecraft
	 * converts any numeric tag (a byte under this key gives its value), where this stub gives 0.
	 */
	public int getInt(String key) {
		return tags.get(key) instanceof IntTag tag ? tag.value() : 0;
	}

	public void putLong(String key, long value) {
		put(key, LongTag.valueOf(value));
	}

	public long getLong(String key) {
		return tags.get(key) instanceof LongTag tag ? tag.value() : 0L;
	}

	public void remove(String key) {
		tags.remove(key);
	}

	public void putByte(String key, byte value) {
		put(key, ByteTag.valueOf(value));
	}

	public byte getByte(String key) {
		return tags.get(key) instanceof ByteTag tag ? tag.getAsByte() : 0;
	}

	public void putBoolean(String key, boolean value) {
		putByte(key, (byte) (value ? 1 : 0));
	}

	public boolean getBoolean(String key) {
		return getByte(key) != 0;
	}

	public void putUUID(String key, java.util.UUID value) {
		put(key, NbtUtils.createUUID(value));
	}

	public java.util.UUID getUUID(String key) {
		return NbtUtils.loadUUID(tags.get(key));
	}

	public boolean hasUUID(String key) {
		return tags.get(key) instanceof IntArrayTag tag && tag.getAsIntArray().length == 4;
	}

	@Override
	public byte getId() {
		return TAG_COMPOUND;
	}

	@Override
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((key, tag) -> copy.put(key, tag.copy()));
		return copy;
	}
}
