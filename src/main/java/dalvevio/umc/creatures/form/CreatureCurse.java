/*
 * Holds one player's creature-curse state as an immutable record and defines how that state is
 * saved and sent. CODEC writes named fields for saved data, and STREAM_CODEC writes the same six
 * values by position for the network. Both codecs fall back to the values of NONE for missing
 * data. Callers change the state only through the withX copies, and withKind and withTransformed
 * also reset related fields, so a new kind never starts transformed and forced is never left set
 * on an untransformed curse.
 */
package dalvevio.umc.creatures.form;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * A player's creature curse: the kind (or {@link CreatureKind#NONE} when the player is not cursed),
 * the current transformation state, whether that transformation was forced, the day of the last
 * forced transformation ({@code forcedDay}), and the times at which transforming and the ability
 * become ready again.
 *
 * <p>Immutable; the {@code withX} methods return adjusted copies.
 */
public record CreatureCurse(CreatureKind kind, boolean transformed, boolean forced,
        long forcedDay, long transformReadyAt, long abilityReadyAt) {

    /**
     * forcedDay uses -1 as its default and both ready-at times use 0, matching the defaults CODEC
     * applies, so a saved entry with every field missing decodes to a curse equal to NONE.
     */
    public static final CreatureCurse NONE = new CreatureCurse(CreatureKind.NONE, false, false, -1L, 0L, 0L);

    public static final Codec<CreatureCurse> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            CreatureKind.CODEC.optionalFieldOf("kind", CreatureKind.NONE).forGetter(CreatureCurse::kind),
            Codec.BOOL.optionalFieldOf("transformed", false).forGetter(CreatureCurse::transformed),
            Codec.BOOL.optionalFieldOf("forced", false).forGetter(CreatureCurse::forced),
            Codec.LONG.optionalFieldOf("forced_day", -1L).forGetter(CreatureCurse::forcedDay),
            Codec.LONG.optionalFieldOf("transform_ready_at", 0L).forGetter(CreatureCurse::transformReadyAt),
            Codec.LONG.optionalFieldOf("ability_ready_at", 0L).forGetter(CreatureCurse::abilityReadyAt)
    ).apply(instance, CreatureCurse::new));

    /**
     * Fields are written and read in exactly this argument order, so sender and receiver must
     * agree on it; changing the order changes the wire format.
     */
    public static final StreamCodec<ByteBuf, CreatureCurse> STREAM_CODEC = StreamCodec.composite(
            CreatureKind.STREAM_CODEC, CreatureCurse::kind,
            ByteBufCodecs.BOOL, CreatureCurse::transformed,
            ByteBufCodecs.BOOL, CreatureCurse::forced,
            ByteBufCodecs.VAR_LONG, CreatureCurse::forcedDay,
            ByteBufCodecs.VAR_LONG, CreatureCurse::transformReadyAt,
            ByteBufCodecs.VAR_LONG, CreatureCurse::abilityReadyAt,
            CreatureCurse::new
    );

    public boolean isCursed() {
        return kind != CreatureKind.NONE;
    }

    /**
     * Both conditions are required because the transformed flag alone does not say which creature
     * the player has become.
     */
    public boolean isTransformed(CreatureKind expected) {
        return transformed && kind == expected;
    }

    public CreatureCurse withKind(CreatureKind newKind) {
        // Switching kind clears transformed and forced and resets forcedDay to -1, but keeps both
        // ready-at times, so pending cooldowns carry over to the new kind.
        return new CreatureCurse(newKind, false, false, -1L, transformReadyAt, abilityReadyAt);
    }

    public CreatureCurse withTransformed(boolean value, boolean wasForced) {
        // forced is stored only when the new state is transformed and wasForced is true; for
        // example withTransformed(false, true) gives forced=false. forcedDay is left as it was.
        return new CreatureCurse(kind, value, value && wasForced, forcedDay, transformReadyAt, abilityReadyAt);
    }

    public CreatureCurse withForcedDay(long day) {
        return new CreatureCurse(kind, transformed, forced, day, transformReadyAt, abilityReadyAt);
    }

    public CreatureCurse withTransformReadyAt(long time) {
        return new CreatureCurse(kind, transformed, forced, forcedDay, time, abilityReadyAt);
    }

    public CreatureCurse withAbilityReadyAt(long time) {
        return new CreatureCurse(kind, transformed, forced, forcedDay, transformReadyAt, time);
    }
}
