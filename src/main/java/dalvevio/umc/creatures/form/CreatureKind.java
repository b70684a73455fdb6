/*
 * Lists the curse kinds and gives each a lowercase id, which CODEC uses for saved data and byName
 * uses for lookups, while STREAM_CODEC sends the ordinal instead.
 */
package dalvevio.umc.creatures.form;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.StringRepresentable;

/** The creature a player can be cursed with; {@code NONE} means the player is not cursed. */
public enum CreatureKind implements StringRepresentable {
    NONE("none"),
    WEREWOLF("werewolf"),
    VAMPIRE("vampire");

    public static final Codec<CreatureKind> CODEC = StringRepresentable.fromEnum(CreatureKind::values);

    /**
     * Network ids are ordinals, so reordering or inserting constants changes what each id means,
     * and an id outside the range makes values()[i] throw.
     */
    public static final StreamCodec<ByteBuf, CreatureKind> STREAM_CODEC =
            ByteBufCodecs.idMapper(i -> values()[i], CreatureKind::ordinal);

    private final String id;

    CreatureKind(String id) {
        this.id = id;
    }

    @Override
    public String getSerializedName() {
        return id;
    }

    /**
     * An unknown name, or null, falls back to NONE rather than failing.
     */
    public static CreatureKind byName(String name) {
        for (CreatureKind kind : values()) {
            if (kind.id.equals(name)) {
                return kind;
            }
        }
        return NONE;
    }
}
