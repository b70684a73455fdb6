// Stand-in for Minecraft's built-in registries.
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class BuiltInRegistries {
	public static final Registry<Item> ITEM = new MappedRegistry<>(Registries.ITEM, "minecraft:air");
	public static final Registry<MobEffect> MOB_EFFECT = new MappedRegistry<>(Registries.MOB_EFFECT);
	public static final Registry<net.minecraft.core.particles.ParticleType<?>> PARTICLE_TYPE = new MappedRegistry<>(Registries.PARTICLE_TYPE);

	public static final Registry<net.minecraft.world.level.block.Block> BLOCK = new MappedRegistry<>(Registries.BLOCK, "minecraft:air");
	/**
	 * No default id here, while Minecraft's entity type registry falls back to pig.
	 */
	public static final Registry<net.minecraft.world.entity.EntityType<?>> ENTITY_TYPE = new MappedRegistry<>(Registries.ENTITY_TYPE);
	public static final Registry<net.minecraft.sounds.SoundEvent> SOUND_EVENT = new MappedRegistry<>(Registries.SOUND_EVENT);
	public static final Registry<net.minecraft.world.entity.ai.attributes.Attribute> ATTRIBUTE = new MappedRegistry<>(Registries.ATTRIBUTE);
	public static final Registry<net.minecraft.world.item.ArmorMaterial> ARMOR_MATERIAL = new MappedRegistry<>(Registries.ARMOR_MATERIAL);
	public static final Registry<net.minecraft.world.level.block.entity.BlockEntityType<?>> BLOCK_ENTITY_TYPE = new MappedRegistry<>(Registries.BLOCK_ENTITY_TYPE);

	public static final Registry<net.minecraft.world.level.material.Fluid> FLUID = new MappedRegistry<>(Registries.FLUID, "minecraft:empty");
	public static final Registry<net.minecraft.world.item.crafting.RecipeType<?>> RECIPE_TYPE = new MappedRegistry<>(Registries.RECIPE_TYPE);

	public static final Registry<net.minecraft.world.item.CreativeModeTab> CREATIVE_MODE_TAB = new MappedRegistry<>(Registries.CREATIVE_MODE_TAB);
	public static final Registry<net.minecraft.world.level.levelgen.feature.Feature<?>> FEATURE = new MappedRegistry<>(Registries.FEATURE);

	static {
		Items.bootstrap();
		net.minecraft.world.level.material.Fluids.bootstrap();
		net.minecraft.world.level.block.Blocks.bootstrap();
		net.minecraft.world.entity.EntityType.bootstrap();
		net.minecraft.world.effect.MobEffects.bootstrap();
	}

	private BuiltInRegistries() {}
}
