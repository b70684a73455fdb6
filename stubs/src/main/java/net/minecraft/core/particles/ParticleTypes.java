// Stand-in for Minecraft's vanilla particles: those the project names.
package net.minecraft.core.particles;

public final class ParticleTypes {
	public static final SimpleParticleType SOUL = new SimpleParticleType(), END_ROD = new SimpleParticleType();

	public static final SimpleParticleType CRIMSON_SPORE = new SimpleParticleType(), CRIT = new SimpleParticleType(),
			DAMAGE_INDICATOR = new SimpleParticleType(), FLAME = new SimpleParticleType(), LARGE_SMOKE = new SimpleParticleType(),
			POOF = new SimpleParticleType(), SMALL_FLAME = new SimpleParticleType(), SMOKE = new SimpleParticleType(),
			SOUL_FIRE_FLAME = new SimpleParticleType();

	static {
		// Only SOUL is registered here, so the other types have no id, unlike Minecraft's.
		net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.PARTICLE_TYPE, "minecraft:soul", SOUL);
	}

	private ParticleTypes() {}
}
