/*
 * Defines the nightmare's model. createBodyLayer describes four box parts on a 64 by 64 texture,
 * and the constructor pulls the animated ones out of the baked root by name. setupAnim turns the
 * head toward the look direction and swings the arms with walking plus a slow idle sway.
 */
package dalvevio.umc.spirit.client.render;

import dalvevio.umc.spirit.entity.Nightmare;
import dalvevio.umc.spirit.registry.SpiritWorld;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** The nightmare: a gaunt figure of plain boxes, head, body and long arms, trailing off below the waist. */
public class NightmareModel extends HierarchicalModel<Nightmare> {
    /**
     * The renderer is expected to bake this layer, and createBodyLayer must be registered under
     * it.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(SpiritWorld.id("nightmare"), "main");

    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;

    public NightmareModel(ModelPart root) {
        this.root = root;
        // These child names must match the names in createBodyLayer, since getChild looks parts up
        // by name. The body is not kept as a field because it is never animated.
        this.head = root.getChild("head");
        this.rightArm = root.getChild("right_arm");
        this.leftArm = root.getChild("left_arm");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition parts = mesh.getRoot();
        parts.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8), PartPose.offset(0.0F, 0.0F, 0.0F));
        parts.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 16).addBox(-4.0F, 0.0F, -2.0F, 8, 18, 4), PartPose.offset(0.0F, 0.0F, 0.0F));
        // The arm pivots sit 5 pixels out from the centre and 2 pixels down, so the arms swing
        // from the shoulders. Each box hangs 20 pixels below its pivot.
        parts.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(24, 16).addBox(-2.0F, -2.0F, -1.0F, 2, 20, 2), PartPose.offset(-5.0F, 2.0F, 0.0F));
        parts.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(32, 16).addBox(0.0F, -2.0F, -1.0F, 2, 20, 2), PartPose.offset(5.0F, 2.0F, 0.0F));
        // The texture size must match the offsets used above; the last arm box starts at u 32.
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public ModelPart root() {
        return root;
    }

    @Override
    public void setupAnim(Nightmare entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Yaw and pitch arrive in degrees and are turned into the radians ModelPart uses.
        head.yRot = netHeadYaw * ((float) Math.PI / 180.0F);
        head.xRot = headPitch * ((float) Math.PI / 180.0F);
        // With a step of 0.08 per tick the sway repeats about every 78.5 ticks, with an amplitude
        // of 0.1 radians.
        float sway = (float) Math.sin(ageInTicks * 0.08F) * 0.1F;
        // The arms lean forward 0.4 radians by default, and the sway and walking swing are applied
        // in opposite phase on each side. Standing still with a sway of 0.1, the right arm sits at
        // -0.3 and the left at -0.5.
        rightArm.xRot = -0.4F + sway + (float) Math.cos(limbSwing * 0.6662F) * limbSwingAmount;
        leftArm.xRot = -0.4F - sway - (float) Math.cos(limbSwing * 0.6662F) * limbSwingAmount;
    }
}
