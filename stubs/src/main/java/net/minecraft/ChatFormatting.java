// Stand-in for Minecraft's chat formatting codes.
package net.minecraft;

/**
 * Only five of Minecraft's formatting codes.
 */
public enum ChatFormatting { AQUA, LIGHT_PURPLE, DARK_PURPLE, GOLD, GRAY }
