// Stand-in for Thaumaturge's own registries that the KubeJS startup events fill; the Launcher posts RegisterEvent for each.
package com.leclowndu93150.thaumaturge.api;

import com.leclowndu93150.thaumaturge.api.entity.trait.MobTrait;
import com.leclowndu93150.thaumaturge.api.golems.GolemTrait;
import com.leclowndu93150.thaumaturge.api.wands.WandCap;
import com.leclowndu93150.thaumaturge.api.wands.WandRod;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class ThaumaturgeRegistries {
	public static final MappedRegistry<WandCap> WAND_CAP = new MappedRegistry<>(key("wand_cap"));
	public static final MappedRegistry<WandRod> WAND_ROD = new MappedRegistry<>(key("wand_rod"));
	public static final MappedRegistry<GolemTrait> GOLEM_TRAIT = new MappedRegistry<>(key("golem_trait"));
	public static final MappedRegistry<MobTrait> MOB_TRAIT = new MappedRegistry<>(key("mob_trait"));

	private ThaumaturgeRegistries() {}

	private static <T> ResourceKey<Registry<T>> key(String path) {
		return ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("thaumaturge", path));
	}

	/** Makes sure the registries exist (the Thaumaturge mod makes them when it loads). */
	public static void bootstrap() {}
}
