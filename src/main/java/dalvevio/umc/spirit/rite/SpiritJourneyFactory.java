package dalvevio.umc.spirit.rite;

import com.mojang.serialization.MapCodec;

import dalvevio.umc.core.EnchantedIds;

import net.favouriteless.enchanted.api.circle_magic.RiteFactory;
import net.favouriteless.enchanted.common.enchanted.circle_magic.rites.Rite;
import net.minecraft.resources.ResourceLocation;

/**
 * The {@link RiteFactory} for {@code enchanted:spirit_journey}, creating a {@link SpiritJourneyRite}.
 * <p>
 * This factory has no configured fields, so its codec is a {@link MapCodec#unit unit}.
 */
public record SpiritJourneyFactory() implements RiteFactory {

	/**
	 * This id is used both here and in SpiritRites, so the registered codec and this factory's
	 * id() always agree.
	 */
	public static final ResourceLocation ID = EnchantedIds.id("spirit_journey");

	/** Reads (and writes) this factory. A unit, because there are no fields to encode. */
	public static final MapCodec<SpiritJourneyFactory> CODEC = MapCodec.unit(new SpiritJourneyFactory());

	@Override
	public Rite create(Rite.BaseRiteParams baseParams, Rite.RiteParams params) {
		// Each call builds a new rite. The factory holds no state, so the single instance from
		// CODEC serves every circle.
		return new SpiritJourneyRite(baseParams, params);
	}

	@Override
	public ResourceLocation id() {
		return ID;
	}

}
