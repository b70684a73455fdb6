/*
 * Builds the vampire's humanoid box model from the stock mesh unchanged, with a 64x64 texture.
 */
package dalvevio.umc.creatures.client.model;

import dalvevio.umc.creatures.entity.VampireEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** Modelo de respaldo del vampiro: cajas simples de figura humanoide. */
public class VampireModel extends HumanoidModel<VampireEntity> {

    public VampireModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createLayer() {
        // No deformation and no extra parts.
        MeshDefinition mesh = HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F);
        return LayerDefinition.create(mesh, 64, 64);
    }
}
