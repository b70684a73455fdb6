/*
 * Registers this mod's custom data-condition serializers through a DeferredRegister in the umc
 * namespace. MYSTICAL_CROP maps the name mystical_crop to MysticalCropCondition.CODEC, so data
 * files can use the condition type umc:mystical_crop.
 */
package dalvevio.umc.core.registry;

import com.mojang.serialization.MapCodec;

import dalvevio.umc.mysticalagriculture.condition.MysticalCropCondition;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Registry for this mod's custom NeoForge data conditions.
 */
public final class UmcConditions {
	private UmcConditions() {}

	/** Condition serializers registered under the {@code umc} namespace. */
	public static final DeferredRegister<MapCodec<? extends ICondition>> CONDITIONS =
			DeferredRegister.create(NeoForgeRegistries.CONDITION_SERIALIZERS, "umc");

	public static final DeferredHolder<MapCodec<? extends ICondition>, MapCodec<MysticalCropCondition>>
			MYSTICAL_CROP = CONDITIONS.register("mystical_crop", () -> MysticalCropCondition.CODEC);

	/**
	 * Attaches the deferred register to the mod bus. Without this call the codec is never
	 * registered and the condition type cannot be resolved.
	 */
	public static void register(final IEventBus modBus) {
		CONDITIONS.register(modBus);
	}
}
