/*
 * Registers two biome modifier codecs so biome modifier data can name the types
 * umc:config_features and umc:config_spawns. Those types then decode into the config-driven
 * feature and spawn modifiers.
 */
package dalvevio.umc.crafting.registry;

import com.mojang.serialization.MapCodec;

import dalvevio.umc.crafting.worldgen.ConfigFeaturesModifier;
import dalvevio.umc.crafting.worldgen.ConfigSpawnsModifier;

import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.registries.DeferredHolder;

public final class CraftingBiomeModifiers {
    public static final DeferredHolder<MapCodec<? extends BiomeModifier>, MapCodec<ConfigFeaturesModifier>> FEATURES =
            CraftingRegistry.BIOME_MODIFIERS.register("config_features", () -> ConfigFeaturesModifier.CODEC);

    public static final DeferredHolder<MapCodec<? extends BiomeModifier>, MapCodec<ConfigSpawnsModifier>> SPAWNS =
            CraftingRegistry.BIOME_MODIFIERS.register("config_spawns", () -> ConfigSpawnsModifier.CODEC);

    private CraftingBiomeModifiers() {
    }

    /**
     * Empty on purpose: calling it loads the class, which queues both codecs.
     */
    public static void init() {
    }
}
