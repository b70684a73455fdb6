package dalvevio.umc.spirit.client;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.world.phys.Vec3;

/** The spirit world's sky: no clouds, a normal sky, and a pale violet haze over everything. */
public class SpiritSpecialEffects extends DimensionSpecialEffects {
    private static final Vec3 HAZE = new Vec3(0.62, 0.55, 0.85);

    public SpiritSpecialEffects() {
        super(Float.NaN, true, SkyType.NORMAL, false, false);
    }

    @Override
    public Vec3 getBrightnessDependentFogColor(Vec3 fogColor, float brightness) {
        return fogColor.scale(0.5).add(HAZE.scale(0.5 * (brightness * 0.8 + 0.2)));
    }

    @Override
    public boolean isFoggyAt(int x, int y) {
        return true;
    }
}
