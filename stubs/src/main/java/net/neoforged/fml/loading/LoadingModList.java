// Stand-in for FML's LoadingModList: the same mods as ModList, known before mods are constructed.
package net.neoforged.fml.loading;

import net.neoforged.fml.ModList;
import net.neoforged.neoforgespi.language.IModFileInfo;

public class LoadingModList {
	private static final LoadingModList INSTANCE = new LoadingModList();

	public static LoadingModList get() {
		return INSTANCE;
	}

	public IModFileInfo getModFileById(String modId) {
		return ModList.get().getModFileById(modId);
	}
}
