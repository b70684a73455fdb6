// Stand-in for Enchanted's Curse: what a curse does to its target, from its type.
package net.favouriteless.enchanted.api.curses;

import java.util.function.Supplier;

import com.mojang.serialization.MapCodec;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public interface Curse {
	Type<?> type();

	default void onInitialise(ServerPlayer target, int strength, long age) {
	}

	default void onRemove(ServerPlayer target, int strength, long age) {
	}

	default void tick(ServerPlayer target, int strength, long age) {
	}

	default int getMaxStrength() {
		return 1;
	}

	record Type<T extends Curse>(ResourceLocation id, Supplier<T> factory, MapCodec<T> codec) {
		public T create() {
			return factory.get();
		}
	}
}
