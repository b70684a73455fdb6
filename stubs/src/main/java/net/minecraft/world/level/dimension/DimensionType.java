// Stand-in for Minecraft's DimensionType (a registry entry type; only its keys are named so far).
package net.minecraft.world.level.dimension;

public class DimensionType {
}
