/*
 * Factory decoded from rite data with a single curse field, which it passes to each
 * InflictCurseRite it creates; CreaturesRites registers its codec under ID.
 */
package dalvevio.umc.creatures.rite.factory;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dalvevio.umc.core.EnchantedIds;
import dalvevio.umc.creatures.form.CreatureKind;
import dalvevio.umc.creatures.rite.InflictCurseRite;

import net.favouriteless.enchanted.api.circle_magic.RiteFactory;
import net.favouriteless.enchanted.common.enchanted.circle_magic.rites.Rite;
import net.minecraft.resources.ResourceLocation;

/** Builder for {@link InflictCurseRite}. Parameters: the {@code curse} creature kind. */
public record InflictCurseFactory(CreatureKind kind) implements RiteFactory {

    public static final ResourceLocation ID = EnchantedIds.id("inflict_curse");
    /**
     * The JSON key is curse while the record component is kind. Because fieldOf makes the field
     * required, a missing or undecodable curse fails the whole decode.
     */
    public static final MapCodec<InflictCurseFactory> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
            CreatureKind.CODEC.fieldOf("curse").forGetter(InflictCurseFactory::kind)
    ).apply(inst, InflictCurseFactory::new));

    @Override
    public Rite create(Rite.BaseRiteParams baseParams, Rite.RiteParams params) {
        return new InflictCurseRite(baseParams, params, kind);
    }

    @Override
    public ResourceLocation id() {
        return ID;
    }
}
