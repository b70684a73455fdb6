// Stand-in for Minecraft's vanilla sounds: those the project names.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
	public static final SoundEvent AMETHYST_BLOCK_BREAK = sound("block.amethyst_block.break");
	public static final SoundEvent AMETHYST_BLOCK_CHIME = sound("block.amethyst_block.chime");
	public static final SoundEvent AMETHYST_BLOCK_RESONATE = sound("block.amethyst_block.resonate");
	public static final SoundEvent PHANTOM_SWOOP = sound("entity.phantom.swoop");
	public static final SoundEvent ALLAY_AMBIENT_WITHOUT_ITEM = sound("entity.allay.ambient_without_item");
	public static final SoundEvent PARROT_AMBIENT = sound("entity.parrot.ambient");
	public static final SoundEvent PARROT_HURT = sound("entity.parrot.hurt");
	public static final SoundEvent PARROT_DEATH = sound("entity.parrot.death");
	public static final net.minecraft.core.Holder<SoundEvent> ARMOR_EQUIP_LEATHER = net.minecraft.core.Holder.direct(sound("item.armor.equip_leather"));

	public static final SoundEvent BEACON_DEACTIVATE = sound("block.beacon.deactivate");
	public static final net.minecraft.core.Holder<SoundEvent> GENERIC_EXPLODE = net.minecraft.core.Holder.direct(sound("entity.generic.explode"));
	public static final java.util.List<net.minecraft.core.Holder<SoundEvent>> GOAT_HORN_SOUND_VARIANTS = java.util.stream.IntStream.range(0, 8)
			.mapToObj(i -> net.minecraft.core.Holder.direct(sound("item.goat_horn.sound." + i))).toList();
	public static final SoundEvent SKELETON_AMBIENT = sound("entity.skeleton.ambient");
	public static final SoundEvent SKELETON_DEATH = sound("entity.skeleton.death");
	public static final SoundEvent SKELETON_HURT = sound("entity.skeleton.hurt");
	public static final SoundEvent SKELETON_STEP = sound("entity.skeleton.step");
	public static final SoundEvent ZOMBIE_AMBIENT = sound("entity.zombie.ambient");
	public static final SoundEvent ZOMBIE_DEATH = sound("entity.zombie.death");
	public static final SoundEvent ZOMBIE_HURT = sound("entity.zombie.hurt");
	public static final SoundEvent ZOMBIE_STEP = sound("entity.zombie.step");
	public static final net.minecraft.core.Holder<SoundEvent> AMBIENT_SOUL_SAND_VALLEY_LOOP = net.minecraft.core.Holder.direct(sound("ambient.soul_sand_valley.loop"));
	public static final net.minecraft.core.Holder<SoundEvent> AMBIENT_SOUL_SAND_VALLEY_MOOD = net.minecraft.core.Holder.direct(sound("ambient.soul_sand_valley.mood"));
	public static final net.minecraft.core.Holder<SoundEvent> AMBIENT_SOUL_SAND_VALLEY_ADDITIONS = net.minecraft.core.Holder.direct(sound("ambient.soul_sand_valley.additions"));

	private SoundEvents() {}

	/**
	 * Each call makes a new event that is not registered, and the Holder fields wrap events
	 * directly, whereas Minecraft's sound constants are entries of its sound event registry.
	 */
	private static SoundEvent sound(String id) {
		return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(id));
	}
}
