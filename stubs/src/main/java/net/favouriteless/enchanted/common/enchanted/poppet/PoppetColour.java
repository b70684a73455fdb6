// Stand-in for Enchanted's PoppetColour: a poppet's two colours.
package net.favouriteless.enchanted.common.enchanted.poppet;

public record PoppetColour(int primary, int secondary) {
	public static final PoppetColour MAGIC = new PoppetColour(0x8E44AD, 0x5B2C6F);
	public static final PoppetColour EQUIPMENT = new PoppetColour(0x7F8C8D, 0x4D5656);
}
