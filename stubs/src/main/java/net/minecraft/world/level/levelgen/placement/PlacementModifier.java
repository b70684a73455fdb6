// Stand-in for Minecraft's PlacementModifier: one step of where a feature is placed.
package net.minecraft.world.level.levelgen.placement;

public abstract class PlacementModifier {
}
