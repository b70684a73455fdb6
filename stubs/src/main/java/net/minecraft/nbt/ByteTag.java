// Stand-in for Minecraft's byte tag (booleans are bytes too).
package net.minecraft.nbt;

public record ByteTag(byte value) implements Tag {
	public static ByteTag valueOf(byte value) {
		return new ByteTag(value);
	}

	public byte getAsByte() {
		return value;
	}

	@Override
	public byte getId() {
		return TAG_BYTE;
	}

	@Override
	public Tag copy() {
		return this;
	}
}
