/*
 * Parameterless factory that builds a new CureCurseRite each time a rite is created; its ID is the
 * key CreaturesRites uses to register the codec.
 */
package dalvevio.umc.creatures.rite.factory;

import com.mojang.serialization.MapCodec;

import dalvevio.umc.core.EnchantedIds;
import dalvevio.umc.creatures.rite.CureCurseRite;

import net.favouriteless.enchanted.api.circle_magic.RiteFactory;
import net.favouriteless.enchanted.common.enchanted.circle_magic.rites.Rite;
import net.minecraft.resources.ResourceLocation;

/** Builder for {@link CureCurseRite}. Takes no parameters. */
public record CureCurseFactory() implements RiteFactory {

    public static final ResourceLocation ID = EnchantedIds.id("cure_curse");
    /**
     * The unit codec reads any parameter map as this one shared instance and writes no fields.
     */
    public static final MapCodec<CureCurseFactory> CODEC = MapCodec.unit(new CureCurseFactory());

    @Override
    public Rite create(Rite.BaseRiteParams baseParams, Rite.RiteParams params) {
        return new CureCurseRite(baseParams, params);
    }

    @Override
    public ResourceLocation id() {
        return ID;
    }
}
