/*
 * Builds a static box model for the ent as six parts directly under the root, on a 128x64 texture,
 * with no animation.
 */
package dalvevio.umc.creatures.client.model;

import dalvevio.umc.creatures.entity.EntEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Modelo de respaldo del ent: tronco, copa, brazos de rama y piernas de raíz, en cajas simples. */
public class EntModel extends HierarchicalModel<EntEntity> {

    private final ModelPart root;

    public EntModel(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The trunk box spans -30 to 0 at pivot 14, occupying y -16 to 14 and x -6 to 6.
        root.addOrReplaceChild("trunk", CubeListBuilder.create().addBox(-6.0F, -30.0F, -4.0F, 12.0F, 30.0F, 8.0F), PartPose.offset(0.0F, 14.0F, 0.0F));
        // The crown spans y -28 to -16, resting on the trunk's top, and is wider (20) and deeper
        // (16) than the trunk.
        root.addOrReplaceChild("crown", CubeListBuilder.create().texOffs(0, 40).addBox(-10.0F, -12.0F, -8.0F, 20.0F, 12.0F, 16.0F), PartPose.offset(0.0F, -16.0F, 0.0F));
        // The arms pivot at y -14 and hang 24 units, down to y 8. The right arm covers x -11 to
        // -7, leaving a one-unit gap beside the trunk.
        root.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(40, 0).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 24.0F, 4.0F), PartPose.offset(-8.0F, -14.0F, 0.0F));
        // Mirrors the right arm, covering x 7 to 11.
        root.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(40, 0).addBox(-1.0F, -2.0F, -2.0F, 4.0F, 24.0F, 4.0F), PartPose.offset(8.0F, -14.0F, 0.0F));
        // The legs run from the trunk's base at y 14 down to 24, the model's ground line.
        root.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(56, 0).addBox(-2.5F, 0.0F, -2.5F, 5.0F, 10.0F, 5.0F), PartPose.offset(-3.0F, 14.0F, 0.0F));
        root.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(56, 0).addBox(-2.5F, 0.0F, -2.5F, 5.0F, 10.0F, 5.0F), PartPose.offset(3.0F, 14.0F, 0.0F));
        return LayerDefinition.create(mesh, 128, 64);
    }

    @Override
    public ModelPart root() {
        return root;
    }

    @Override
    public void setupAnim(EntEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }
}
