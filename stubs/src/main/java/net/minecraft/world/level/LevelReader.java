// Stand-in for Minecraft's LevelReader: a level that can be read (its blocks).
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {
}
