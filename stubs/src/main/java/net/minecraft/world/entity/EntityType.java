// Stand-in for Minecraft's EntityType: a factory, category and size; tag membership from the registry.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
	public static final EntityType<Player> PLAYER = Registry.register(BuiltInRegistries.ENTITY_TYPE, "player",
			Builder.<Player>createNothing(MobCategory.MISC).sized(0.6F, 1.8F).eyeHeight(1.62F).build("player"));
	public static final EntityType<net.minecraft.world.entity.item.ItemEntity> ITEM = Registry.register(BuiltInRegistries.ENTITY_TYPE, "item",
			Builder.<net.minecraft.world.entity.item.ItemEntity>createNothing(MobCategory.MISC).sized(0.25F, 0.25F).build("item"));
	public static final EntityType<net.minecraft.world.entity.animal.Wolf> WOLF = Registry.register(BuiltInRegistries.ENTITY_TYPE, "wolf",
			Builder.of(net.minecraft.world.entity.animal.Wolf::new, MobCategory.CREATURE).sized(0.6F, 0.85F).build("wolf"));
	public static final EntityType<net.minecraft.world.entity.animal.Parrot> PARROT = Registry.register(BuiltInRegistries.ENTITY_TYPE, "parrot",
			Builder.of(net.minecraft.world.entity.animal.Parrot::new, MobCategory.CREATURE).sized(0.5F, 0.9F).build("parrot"));

	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final float width, height, eyeHeight;
	private final boolean fireImmune;

	private EntityType(Builder<T> builder) {
		this.factory = builder.factory;
		this.category = builder.category;
		this.width = builder.width;
		this.height = builder.height;
		this.eyeHeight = builder.eyeHeight < 0 ? builder.height * 0.85F : builder.eyeHeight;
		this.fireImmune = builder.fireImmune;
	}

	/** Called once by the registry so that the vanilla types are in it. */
	public static void bootstrap() {}

	public T create(Level level) {
		return factory == null ? null : factory.create(this, level);
	}

	public MobCategory getCategory() { return category; }
	public float getWidth() { return width; }
	public float getHeight() { return height; }
	public float getEyeHeight() { return eyeHeight; }
	public boolean fireImmune() { return fireImmune; }

	public boolean is(TagKey<EntityType<?>> tag) {
		return BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(this).is(tag);
	}

	public net.minecraft.resources.ResourceKey<net.minecraft.world.level.storage.loot.LootTable> getDefaultLootTable() {
		return net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.LOOT_TABLE,
				net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE.getKey(this).withPrefix("entities/"));
	}

	public String getDescriptionId() {
		return BuiltInRegistries.ENTITY_TYPE.getKey(this).toLanguageKey("entity");
	}

	public Component getDescription() {
		return Component.translatable(getDescriptionId());
	}

	public String toShortString() {
		ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
		return id == null ? "entity" : id.getPath();
	}

	@Override
	public String toString() {
		return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this));
	}

	@FunctionalInterface
	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private float width = 0.6F, height = 1.8F, eyeHeight = -1;
		private boolean fireImmune;

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		public static <T extends Entity> Builder<T> createNothing(MobCategory category) {
			return new Builder<>(null, category);
		}

		public Builder<T> sized(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public Builder<T> eyeHeight(float eyeHeight) {
			this.eyeHeight = eyeHeight;
			return this;
		}

		public Builder<T> fireImmune() {
			this.fireImmune = true;
			return this;
		}

		/**
		 * Passenger attachments, tracking range and update interval are ignored here, where
		 * Minecraft stores them on the type it builds.
		 */
		public Builder<T> passengerAttachments(float... attachments) {
			return this;
		}

		public Builder<T> clientTrackingRange(int range) {
			return this;
		}

		public Builder<T> updateInterval(int interval) {
			return this;
		}

		public EntityType<T> build(String id) {
			return new EntityType<>(this);
		}
	}
}
