/*
 * Holds one research requirement and the codec that maps its JSON fields entry, stage and negate
 * onto the record.
 */
package dalvevio.umc.compat.kubejs.thaumaturge.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

/**
 * A Thaumaturge research requirement: an entry id, optionally a stage of it, optionally inverted.
 */
public record ResearchGate(ResourceLocation entry, Optional<Integer> stage, boolean negate) {

    /**
     * Only entry is required. A missing stage decodes to `Optional.empty()` and a missing negate
     * to false, so {"entry":"a:b"} gives a gate with no stage and no inversion.
     */
    public static final Codec<ResearchGate> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ResourceLocation.CODEC.fieldOf("entry").forGetter(ResearchGate::entry),
            Codec.INT.optionalFieldOf("stage").forGetter(ResearchGate::stage),
            Codec.BOOL.optionalFieldOf("negate", false).forGetter(ResearchGate::negate)
    ).apply(instance, ResearchGate::new));
}
