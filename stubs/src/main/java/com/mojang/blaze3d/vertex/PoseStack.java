// Stand-in for Blaze3D's PoseStack: the transform stack a renderer is handed (nothing is drawn here).
package com.mojang.blaze3d.vertex;

public class PoseStack {
	private int depth;

	public void pushPose() { depth++; }
	public void popPose() { depth--; }
	public void translate(double x, double y, double z) {}
	public void scale(float x, float y, float z) {}
}
