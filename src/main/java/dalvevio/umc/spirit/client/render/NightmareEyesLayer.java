/*
 * Adds a glowing-eyes render pass for the nightmare. It draws a separate eyes texture through an
 * eyes render type, using the model of the parent renderer.
 */
package dalvevio.umc.spirit.client.render;

import dalvevio.umc.spirit.entity.Nightmare;
import dalvevio.umc.spirit.registry.SpiritWorld;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;

/** Glowing eyes layer for the nightmare. */
public class NightmareEyesLayer extends EyesLayer<Nightmare, NightmareModel> {

    /**
     * Built once and shared; `renderType` returns this same instance on every call.
     */
    private static final RenderType EYES =
            RenderType.eyes(SpiritWorld.id("textures/entity/nightmare_eyes.png"));

    public NightmareEyesLayer(RenderLayerParent<Nightmare, NightmareModel> parent) {
        super(parent);
    }

    @Override
    public RenderType renderType() {
        return EYES;
    }
}
