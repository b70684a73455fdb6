// Stand-in for Minecraft's DensityFunction: a number at each block position, for terrain.
package net.minecraft.world.level.levelgen;

public interface DensityFunction {
}
