// Stand-in for Minecraft's ChunkGenerator: how a dimension's terrain is made.
package net.minecraft.world.level.chunk;

public abstract class ChunkGenerator {
}
