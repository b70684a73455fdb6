// Stand-in for FML's ModConfig: a spec registered under a file name and a type.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type type, ModConfigSpec spec, String fileName) {
	public enum Type { COMMON, CLIENT, SERVER, STARTUP }

	public ModConfigSpec getSpec() {
		return spec;
	}

	public String getFileName() {
		return fileName;
	}

	public Type getType() {
		return type;
	}
}
