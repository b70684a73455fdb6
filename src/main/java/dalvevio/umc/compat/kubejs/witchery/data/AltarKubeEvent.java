package dalvevio.umc.compat.kubejs.witchery.data;

import dev.latvian.mods.kubejs.generator.KubeDataGenerator;
import dev.latvian.mods.rhino.util.HideFromJS;

import dalvevio.umc.compat.kubejs.witchery.util.WitcheryIds;

/**
 * Evento de datos del altar: poder de bloques y tags, y upgrades.
 *
 * <h3>Poder para altares</h3>
 * <pre>{@code
 * e.block("minecraft:beacon", 1_000_000, 1_000_000);   // altar/block
 * e.tag("forge:ores", 2500, 2500);                     // altar/tag
 * }</pre>
 *
 * <h3>Upgrades del altar</h3>
 * <pre>{@code
 * e.upgrade("echo_chamber")       // id abreviado: kubejs:echo_chamber
 *     .block("witchery:echo_chamber")
 *     .power(1_000_000).recharge(1_000_000)
 *     .priority(0);
 * }</pre>
 */
public class AltarKubeEvent extends WitcheryDataEvent {

    /**
     * Hidden from scripts, which receive the event instead of creating it.
     */
    @HideFromJS
    public AltarKubeEvent(KubeDataGenerator generator) {
        super(generator);
    }

    /**
     * Upgrade propia del pack: su id decide el nombre de la entrada en {@code altar/upgrade}.
     */
    public AltarUpgradeBuilder upgrade(String id) {
        // Short upgrade ids go under the pack's own namespace, unlike block and tag targets, which
        // default to minecraft.
        return track(new AltarUpgradeBuilder(WitcheryIds.owned(id)));
    }

    /**
     * Poder que da un bloque al altar. Sin namespace, el bloque se toma de {@code minecraft}.
     */
    public AltarPowerBuilder block(String block, int power, int limit) {
        return track(new AltarPowerBuilder(WitcheryIds.withDefault(block, "minecraft"), "altar/block", power, limit));
    }

    /** Como {@link #block}, pero por tag de bloque. Tambien vale el id con {@code #}. */
    public AltarPowerBuilder tag(String blockTag, int power, int limit) {
        // Only one leading '#' is removed, so "#forge:ores" and "forge:ores" give the same id, and
        // "#ores" resolves to minecraft:ores.
        String tag = blockTag.startsWith("#") ? blockTag.substring(1) : blockTag;
        return track(new AltarPowerBuilder(WitcheryIds.withDefault(tag, "minecraft"), "altar/tag", power, limit));
    }
}
