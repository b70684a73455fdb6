// Stand-in for Minecraft's IntProvider: an int for world generation.
package net.minecraft.util.valueproviders;

/**
 * Unlike Minecraft's IntProvider, this declares no sample, getMinValue or getMaxValue.
 */
public abstract class IntProvider {
}
