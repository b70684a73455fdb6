/*
 * Builds the werewolf's humanoid box model with a snout and ears added to the head, on a 64x64
 * texture.
 */
package dalvevio.umc.creatures.client.model;

import dalvevio.umc.creatures.entity.WerewolfEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Modelo de respaldo del hombre lobo, con hocico y orejas: cajas simples de figura humanoide. */
public class WerewolfModel extends HumanoidModel<WerewolfEntity> {

    public WerewolfModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F);
        PartDefinition head = mesh.getRoot().getChild("head");
        // The snout spans z -7 to -4, just in front of the face (head z -4 to 4), and covers the
        // lower half of the head (y -4 to 0).
        head.addOrReplaceChild("snout", CubeListBuilder.create().texOffs(32, 0).addBox(-2.0F, -4.0F, -7.0F, 4.0F, 4.0F, 3.0F), PartPose.ZERO);
        // One 8-wide bar spanning y -11 to -8 above the head's top; as a head child it turns with
        // the head.
        head.addOrReplaceChild("ears", CubeListBuilder.create().texOffs(32, 8).addBox(-4.0F, -11.0F, -1.0F, 8.0F, 3.0F, 1.0F), PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 64);
    }
}
