// Stand-in for Minecraft's RegistryAccess: the registries of a level (the built-in ones are global here).
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
	RegistryAccess EMPTY = new RegistryAccess() {};
}
