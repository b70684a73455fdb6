// Stand-in for JEI's IModPlugin: a plug-in JEI finds by @JeiPlugin; its hooks do nothing unless overridden.
package mezz.jei.api;

import mezz.jei.api.registration.IAdvancedRegistration;

import net.minecraft.resources.ResourceLocation;

public interface IModPlugin {
	ResourceLocation getPluginUid();

	/**
	 * Only this hook is declared in this stub; JEI's interface also has registerCategories,
	 * registerRecipes and others, each a default no-op.
	 */
	default void registerAdvanced(IAdvancedRegistration registration) {}
}
