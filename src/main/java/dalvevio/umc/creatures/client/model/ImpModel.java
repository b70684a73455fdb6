/*
 * Builds the imp's humanoid box model with one extra horns box on the head, on a 64x64 texture.
 */
package dalvevio.umc.creatures.client.model;

import dalvevio.umc.creatures.entity.ImpEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Modelo de respaldo del diablillo, con cuernos: cajas simples de figura humanoide. */
public class ImpModel extends HumanoidModel<ImpEntity> {

    public ImpModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F);
        // As a child of the head, the horns turn with it. The box spans y -11 to -8, just above
        // the 8-tall head, and its full width is 8.
        mesh.getRoot().getChild("head").addOrReplaceChild("horns", CubeListBuilder.create().texOffs(32, 0).addBox(-4.0F, -11.0F, -1.0F, 8.0F, 3.0F, 2.0F), PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 64);
    }
}
