package dalvevio.umc.spirit.infusion;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * The player's infusion state: how much energy each infusion holds, and which one
 * is currently <em>active</em>. Activation is manual — only the active infusion's
 * effect runs and only its energy drains — so a player can hold several powers
 * without them all firing (and draining) at once. A missing {@code active} means
 * "off".
 */
public record SpiritInfusions(Map<InfusionType, Integer> energy, Optional<InfusionType> active) {
    public static final SpiritInfusions EMPTY = new SpiritInfusions(Map.of(), Optional.empty());

    /**
     * Both fields are optional: missing energy decodes as an empty map and a missing active as
     * off.
     */
    public static final Codec<SpiritInfusions> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.unboundedMap(InfusionType.CODEC, Codec.INT).optionalFieldOf("energy", Map.of()).forGetter(SpiritInfusions::energy),
            InfusionType.CODEC.optionalFieldOf("active").forGetter(SpiritInfusions::active))
            .apply(i, SpiritInfusions::new));

    public static final StreamCodec<ByteBuf, SpiritInfusions> STREAM_CODEC =
            ByteBufCodecs.fromCodec(CODEC);

    /** Energy held in this infusion, 0 if never charged. */
    public int energy(InfusionType type) {
        return energy.getOrDefault(type, 0);
    }

    /** This state with {@code type}'s energy set to {@code amount} (removed at 0 or below). */
    public SpiritInfusions withEnergy(InfusionType type, int amount) {
        // A fresh EnumMap is built, never the existing map, which may be the immutable Map.of from
        // EMPTY.
        Map<InfusionType, Integer> copy = new EnumMap<>(InfusionType.class);
        copy.putAll(energy);
        if (amount <= 0) {
            // Zero and negative amounts remove the entry, so no empty pools are stored and
            // energy() reports 0.
            copy.remove(type);
        } else {
            copy.put(type, amount);
        }
        return new SpiritInfusions(copy, active);
    }

    /** This state with {@code type} active, or with nothing active if {@code null}. */
    public SpiritInfusions withActive(InfusionType type) {
        // Energy and config are not checked here; isActive applies those.
        return new SpiritInfusions(energy, Optional.ofNullable(type));
    }

    /**
     * Whether {@code type} is currently running: it must be the active one, still
     * hold some energy, and be enabled in config.
     */
    public boolean isActive(InfusionType type) {
        return active.isPresent() && active.get() == type && energy(type) > 0 && type.enabled();
    }
}
