// Stand-in for Minecraft's LevelStem (a registry entry type; only its keys are named so far).
package net.minecraft.world.level.dimension;

public class LevelStem {
}
