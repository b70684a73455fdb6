/*
 * Factory decoded from rite data that names an entity type and a servant count, both passed
 * unchanged to each SummonMinionsRite it creates; CreaturesRites registers the codec under ID.
 */
package dalvevio.umc.creatures.rite.factory;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dalvevio.umc.core.EnchantedIds;
import dalvevio.umc.creatures.rite.SummonMinionsRite;

import net.favouriteless.enchanted.api.circle_magic.RiteFactory;
import net.favouriteless.enchanted.common.enchanted.circle_magic.rites.Rite;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

/** Builder for {@link SummonMinionsRite}. Parameters: {@code entity} (summoned servant) and optional {@code count}. */
public record SummonMinionsFactory(EntityType<?> entity, int count) implements RiteFactory {

    public static final ResourceLocation ID = EnchantedIds.id("summon_minions");
    public static final MapCodec<SummonMinionsFactory> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
            BuiltInRegistries.ENTITY_TYPE.byNameCodec().fieldOf("entity").forGetter(SummonMinionsFactory::entity),
            Codec.INT.optionalFieldOf("count", 1).forGetter(SummonMinionsFactory::count)
    ).apply(inst, SummonMinionsFactory::new));

    @Override
    public Rite create(Rite.BaseRiteParams baseParams, Rite.RiteParams params) {
        return new SummonMinionsRite(baseParams, params, entity, count);
    }

    @Override
    public ResourceLocation id() {
        return ID;
    }
}
