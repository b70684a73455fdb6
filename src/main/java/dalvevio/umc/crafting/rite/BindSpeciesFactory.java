package dalvevio.umc.crafting.rite;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dalvevio.umc.core.EnchantedIds;

import net.favouriteless.enchanted.api.circle_magic.RiteFactory;
import net.favouriteless.enchanted.api.circle_magic.RiteFactoryRegistry;
import net.favouriteless.enchanted.common.enchanted.circle_magic.rites.Rite;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

/**
 * Builds a {@link BindSpeciesRite} and registers its id + codec with the API's
 * {@link RiteFactoryRegistry}. One instance per species.
 */
public class BindSpeciesFactory implements RiteFactory {

	/** The rite id. */
	public static final ResourceLocation ID = EnchantedIds.id("bind_species_familiar");

	/** Codec carrying the species type. */
	public static final MapCodec<BindSpeciesFactory> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
			BuiltInRegistries.ENTITY_TYPE.byNameCodec().fieldOf("species").forGetter(f -> f.species)
	).apply(inst, BindSpeciesFactory::new));

	/**
	 * The species is the only per-instance state and is what CODEC stores under "species", so a
	 * factory decoded from data targets the same species it was built with.
	 */
	private final EntityType<?> species;

	public BindSpeciesFactory(EntityType<?> species) {
		this.species = species;
	}

	/** Register id + codec with the shared factory registry. */
	public static void register() {
		// Every species registers under this one shared ID; species differ only by the "species"
		// field the codec reads.
		RiteFactoryRegistry.get().register(ID, CODEC);
	}

	@Override
	public Rite create(Rite.BaseRiteParams baseParams, Rite.RiteParams params) {
		// Each rite this factory creates targets the factory's species; the base and rite params
		// are passed through untouched.
		return new BindSpeciesRite(baseParams, params, species);
	}

	@Override
	public ResourceLocation id() {
		return ID;
	}
}
