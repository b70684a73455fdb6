/*
 * Lets scripts create new scan definitions only; there is no modify path. create resolves the id
 * with ThaumaturgeIds.owned into a ScanBuilder over an empty JsonObject and tracks it for the
 * inherited flush.
 */
package dalvevio.umc.compat.kubejs.thaumaturge.data;

import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.generator.KubeDataGenerator;
import dev.latvian.mods.rhino.util.HideFromJS;

import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeIds;

public class ScansKubeEvent extends ThaumaturgeDataEvent {
    @HideFromJS
    public ScansKubeEvent(KubeDataGenerator generator) {
        super(generator);
    }

    /** Empieza un escaneo nuevo (bloque, objeto, entidad...) con el id dado. */
    public ScanBuilder create(String id) {
        return track(new ScanBuilder(ThaumaturgeIds.owned(id), new JsonObject()));
    }
}
