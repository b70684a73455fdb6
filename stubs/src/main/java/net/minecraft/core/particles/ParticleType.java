// Stand-in for Minecraft's ParticleType: a kind of particle, kept in the particle type registry.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
}
