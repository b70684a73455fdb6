// Stand-in for Minecraft's CubeDeformation: how much a box grows on each side.
package net.minecraft.client.model.geom.builders;

/**
 * One growth for all three axes; Minecraft keeps a separate one for each.
 */
public class CubeDeformation {
	public static final CubeDeformation NONE = new CubeDeformation(0.0F);

	final float grow;

	public CubeDeformation(float grow) {
		this.grow = grow;
	}

	public CubeDeformation extend(float more) {
		return new CubeDeformation(grow + more);
	}
}
