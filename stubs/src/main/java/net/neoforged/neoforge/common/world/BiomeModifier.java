// Stand-in for NeoForge's BiomeModifier: changes a biome's features and spawns, phase by phase.
package net.neoforged.neoforge.common.world;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public interface BiomeModifier {
	/** A modifier read from its JSON: its "type" names the codec in the biome modifier serializers registry. */
	com.mojang.serialization.Codec<BiomeModifier> DIRECT_CODEC = net.neoforged.neoforge.registries.NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS
			.byNameCodec().dispatch(BiomeModifier::codec, java.util.function.Function.identity());

	void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder);

	MapCodec<? extends BiomeModifier> codec();

	enum Phase { BEFORE_EVERYTHING, ADD, REMOVE, MODIFY, AFTER_EVERYTHING }
}
