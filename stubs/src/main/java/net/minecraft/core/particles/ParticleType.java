// Stand-in for the game's particle type (net.minecraft.core.particles.ParticleType): only named here.
package net.minecraft.core.particles;

public class ParticleType<T> {}
