// Stand-in for Minecraft's DimensionType (a registry entry type; its keys, and its data as the data generator writes it).
package net.minecraft.world.level.dimension;

public class DimensionType {
	// the dimension type's data, written by the data generator (fields named as in the JSON)
	private final java.util.OptionalLong fixed_time;
	private final boolean has_skylight;
	private final boolean has_ceiling;
	private final boolean ultrawarm;
	private final boolean natural;
	private final double coordinate_scale;
	private final boolean bed_works;
	private final boolean respawn_anchor_works;
	private final int min_y;
	private final int height;
	private final int logical_height;
	private final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> infiniburn;
	private final net.minecraft.resources.ResourceLocation effects;
	private final float ambient_light;
	private final boolean piglin_safe;
	private final boolean has_raids;
	private final net.minecraft.util.valueproviders.IntProvider monster_spawn_light_level;
	private final int monster_spawn_block_light_limit;

	public DimensionType(java.util.OptionalLong fixedTime, boolean hasSkyLight, boolean hasCeiling, boolean ultraWarm, boolean natural,
			double coordinateScale, boolean bedWorks, boolean respawnAnchorWorks, int minY, int height, int logicalHeight,
			net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> infiniburn, net.minecraft.resources.ResourceLocation effectsLocation,
			float ambientLight, MonsterSettings monsterSettings) {
		// No heights are checked here; Minecraft's constructor throws when height is under 16,
		// height or min_y is not a multiple of 16, or logical_height exceeds height.
		this.fixed_time = fixedTime;
		this.has_skylight = hasSkyLight;
		this.has_ceiling = hasCeiling;
		this.ultrawarm = ultraWarm;
		this.natural = natural;
		this.coordinate_scale = coordinateScale;
		this.bed_works = bedWorks;
		this.respawn_anchor_works = respawnAnchorWorks;
		this.min_y = minY;
		this.height = height;
		this.logical_height = logicalHeight;
		this.infiniburn = infiniburn;
		this.effects = effectsLocation;
		this.ambient_light = ambientLight;
		this.piglin_safe = monsterSettings.piglinSafe();
		this.has_raids = monsterSettings.hasRaids();
		this.monster_spawn_light_level = monsterSettings.monsterSpawnLightTest();
		this.monster_spawn_block_light_limit = monsterSettings.monsterSpawnBlockLightLimit();
	}

	public record MonsterSettings(boolean piglinSafe, boolean hasRaids, net.minecraft.util.valueproviders.IntProvider monsterSpawnLightTest,
			int monsterSpawnBlockLightLimit) {
	}
}
