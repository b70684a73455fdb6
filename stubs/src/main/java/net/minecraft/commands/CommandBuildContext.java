// Stand-in for Minecraft's CommandBuildContext (registry lookups for arguments; none needed here).
package net.minecraft.commands;

public interface CommandBuildContext {
}
