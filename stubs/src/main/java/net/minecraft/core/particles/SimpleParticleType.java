// Stand-in for Minecraft's simple particle type.
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {
}
