// Stand-in for Minecraft's ParticleTypes: only the particles CynoRex sends.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

/**
 * None of these is put in a registry, unlike the game, whose ParticleTypes registers every type it
 * declares.
 */
public final class ParticleTypes {
    public static final SimpleParticleType EFFECT = new SimpleParticleType(ResourceLocation.withDefaultNamespace("effect"));
    public static final SimpleParticleType ELECTRIC_SPARK = new SimpleParticleType(ResourceLocation.withDefaultNamespace("electric_spark"));
    public static final SimpleParticleType ENCHANT = new SimpleParticleType(ResourceLocation.withDefaultNamespace("enchant"));
    public static final SimpleParticleType HAPPY_VILLAGER = new SimpleParticleType(ResourceLocation.withDefaultNamespace("happy_villager"));
    public static final SimpleParticleType SMOKE = new SimpleParticleType(ResourceLocation.withDefaultNamespace("smoke"));
    public static final SimpleParticleType SPLASH = new SimpleParticleType(ResourceLocation.withDefaultNamespace("splash"));
    public static final SimpleParticleType TOTEM_OF_UNDYING = new SimpleParticleType(ResourceLocation.withDefaultNamespace("totem_of_undying"));
}
