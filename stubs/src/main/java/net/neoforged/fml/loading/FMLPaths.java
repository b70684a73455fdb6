// Stand-in for FML's paths: the game directory is the working directory (or -Dumc.gamedir).
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
	GAMEDIR(""), CONFIGDIR("config");

	private final String relative;

	FMLPaths(String relative) {
		this.relative = relative;
	}

	public Path get() {
		return Path.of(System.getProperty("umc.gamedir", ".")).resolve(relative);
	}
}
