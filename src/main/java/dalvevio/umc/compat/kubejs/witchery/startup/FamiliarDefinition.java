package dalvevio.umc.compat.kubejs.witchery.startup;

import java.util.function.BiConsumer;

import net.favouriteless.enchanted.api.familiars.FamiliarType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;

/**
 * Definición de un familiar "copia": reemplaza a un mob tamable por otro mob tamable,
 * pasándole los datos de aquel mediante un copier en JS.
 */
public class FamiliarDefinition extends FamiliarType<TamableAnimal, TamableAnimal> {
    /**
     * The default copier does nothing, so without copy() the new mob receives none of the old
     * one's data.
     */
    private BiConsumer<TamableAnimal, TamableAnimal> copier = (from, to) -> {};

    FamiliarDefinition(ResourceLocation id, ResourceLocation typeIn, ResourceLocation typeOut) {
        super(id, () -> resolve(typeIn), () -> resolve(typeOut));
    }

    public FamiliarDefinition copy(BiConsumer<TamableAnimal, TamableAnimal> callback) {
        this.copier = callback;
        return this;
    }

    public TamableAnimal create(TamableAnimal from) {
        // The replacement is created in the same level as the mob it replaces.
        TamableAnimal to = getTypeOut().create(from.level());
        copier.accept(from, to);
        return to;
    }

    // La entidad se busca en el registro al usarla, no al declarar el familiar.
    private static EntityType<TamableAnimal> resolve(ResourceLocation id) {
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getOptional(id)
            .orElseThrow(() -> new IllegalStateException("La entidad " + id + " del familiar no existe"));
        // Callers must pass ids of TamableAnimal entities, because this cast does not check the
        // type.
        return (EntityType<TamableAnimal>) type;
    }
}
