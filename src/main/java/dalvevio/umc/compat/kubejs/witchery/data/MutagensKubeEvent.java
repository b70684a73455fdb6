package dalvevio.umc.compat.kubejs.witchery.data;

import dev.latvian.mods.kubejs.generator.KubeDataGenerator;
import dev.latvian.mods.rhino.util.HideFromJS;

import dalvevio.umc.compat.kubejs.witchery.util.WitcheryIds;

/**
 * Evento de datos de mutagenos, en {@code mutagens}.
 *
 * <pre>{@code
 * e.create("storm")
 *     .extremisMutation("minecraft:storm", 100, "minecraft:beef", "minecraft:white_tulip");
 * }</pre>
 */
public class MutagensKubeEvent extends WitcheryDataEvent {

    /**
     * Hidden from scripts, which receive the event instead of building it.
     */
    @HideFromJS
    public MutagensKubeEvent(KubeDataGenerator generator) {
        super(generator);
    }

    /**
     * {@code id} se acepta sin namespace: {@code "storm"} se resuelve como {@code kubejs:storm}.
     */
    public MutagenBuilder create(String id) {
        return track(new MutagenBuilder(WitcheryIds.owned(id)));
    }
}
