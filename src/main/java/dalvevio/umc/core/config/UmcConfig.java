/*
 * Builds the one ModConfigSpec for umc.toml once, in a static initializer, and gives each feature
 * its own TOML section to define keys in. EarlyConfig reads the same file name before this spec is
 * loaded.
 */
package dalvevio.umc.core.config;

import dalvevio.umc.compat.kubejs.config.KubeCompatConfig;
import dalvevio.umc.crafting.config.CraftingConfig;
import dalvevio.umc.creatures.config.CreaturesConfig;
import dalvevio.umc.mysticalagriculture.config.MysticalAgricultureConfig;
import dalvevio.umc.spirit.config.SpiritConfig;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Single source of truth for {@code umc.toml}.
 * Every feature config contributes its own section by defining its keys directly.
 */
public final class UmcConfig {
	public static final String FILE = "umc.toml";
	public static final ModConfigSpec SPEC;

	private UmcConfig() {}

	// Each feature owns its keys
	static {
		final ModConfigSpec.Builder b = new ModConfigSpec.Builder();
		b.comment("Creatures: werewolves, vampires, hunters, mobs and necromancy").push("creatures");
		CreaturesConfig.define(b);
		b.pop();
		b.comment("Spirit world, dreams and spirit infusions").push("spirit");
		SpiritConfig.define(b);
		b.pop();
		b.comment("Witch crafting: familiars, clothing and plants").push("crafting");
		CraftingConfig.define(b);
		b.pop();
		// The compat section stays open across the next two pushes, so their keys land under
		// compat.kubejs and compat.mysticalagriculture. The extra pop after them closes compat,
		// and every push needs a matching pop before build.
		b.comment("Compatibility with other mods").push("compat");
		b.comment("KubeJS support for other mods").push("kubejs");
		KubeCompatConfig.define(b);
		b.pop();
		b.comment("Bundled Mystical Agriculture crops").push("mysticalagriculture");
		MysticalAgricultureConfig.define(b);
		b.pop();
		b.pop();
		SPEC = b.build();
	}
}
