package dalvevio.umc.creatures.client;

import java.util.EnumMap;
import java.util.Map;

import dalvevio.umc.creatures.client.geo.CreatureGeoModel;
import dalvevio.umc.creatures.client.geo.FormAnimatable;
import dalvevio.umc.creatures.form.CreatureKind;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoReplacedEntityRenderer;

/**
 * Renderers geo que sustituyen al jugador transformado, uno por forma con modelo local (ver
 * {@link LocalModelAvailability}).
 */
public final class CreaturesPlayerForms {

    /**
     * Only WEREWOLF and VAMPIRE ever get entries, so a lookup for NONE returns null.
     */
    private static final Map<CreatureKind, GeoReplacedEntityRenderer<AbstractClientPlayer, FormAnimatable>>
            GEO_RENDERERS = new EnumMap<>(CreatureKind.class);

    private CreaturesPlayerForms() {}

    /** Se llama desde AddLayers; rehace los renderers con el contexto nuevo. */
    public static void create(EntityRendererProvider.Context ctx) {
        // Clearing first means renderers built from an older context never survive a rebuild.
        GEO_RENDERERS.clear();
        GEO_RENDERERS.put(CreatureKind.WEREWOLF, geo(ctx, LocalModelAvailability.WEREWOLF));
        GEO_RENDERERS.put(CreatureKind.VAMPIRE, geo(ctx, LocalModelAvailability.VAMPIRE));
    }

    private static GeoReplacedEntityRenderer<AbstractClientPlayer, FormAnimatable> geo(
            EntityRendererProvider.Context ctx, String name) {
        return new GeoReplacedEntityRenderer<>(ctx, new CreatureGeoModel<>(name), new FormAnimatable(name));
    }

    /** El geo de la forma si el local esta instalado+activado, o null para caer al modelo vanilla. */
    public static GeoReplacedEntityRenderer<AbstractClientPlayer, FormAnimatable> getGeo(CreatureKind kind) {
        // Availability is checked on every call, so a resource reload or config change applies
        // without rebuilding the renderers.
        if (!LocalModelAvailability.isAvailable(kind.getSerializedName())) {
            return null;
        }
        // Null if create has not run yet.
        return GEO_RENDERERS.get(kind);
    }
}
