/*
 * Pairs an aspect registry id with a positive amount and reads and writes it through a record
 * codec.
 */
package dalvevio.umc.compat.kubejs.thaumaturge.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.ResourceLocation;

/**
 * A single Thaumaturge aspect requirement: a registry id plus an amount.
 */
public record AspectAmount(ResourceLocation aspect, int amount) {

    /**
     * "amount" may be left out and then defaults to 1; values below 1, such as 0 or -3, fail to
     * decode, while "aspect" is required and must parse as a resource location.
     */
    public static final Codec<AspectAmount> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ResourceLocation.CODEC.fieldOf("aspect").forGetter(AspectAmount::aspect),
            Codec.intRange(1, Integer.MAX_VALUE).optionalFieldOf("amount", 1).forGetter(AspectAmount::amount)
    ).apply(instance, AspectAmount::new));
}
